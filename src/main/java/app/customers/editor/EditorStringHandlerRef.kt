/*
 * Sends edited text to updateField, paired with the name reader and the copier that replaces name.
 */
package app.customers.editor

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel

internal class EditorStringHandlerRef(private val owner: CustomerEditorViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        owner.updateField(p0, CustomerRecordNameGetter, CustomerRecordNameUpdater)
    }
}
