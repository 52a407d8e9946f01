package app.customers.editor

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel

/**
 * Routes a string to updateField with NotesFieldLambda and SetStringFieldLambda.
 */
internal class EditorStringHandlerRefFour(private val owner: CustomerEditorViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        owner.updateField(p1, NotesFieldLambda, SetStringFieldLambda)
    }
}
