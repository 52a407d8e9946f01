/*
 * Returns a copy of the given editor state with isLoading set to true.
 */
package app.customers.editor

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorState

object EditorStateCopier : (CustomerEditorState) -> CustomerEditorState {
    override fun invoke(target: CustomerEditorState) =
        target.copy(isLoading = true)
}
