/*
 * Sends edited text to updateField, paired with a reader and a copier that both act on
 * primaryEmail.
 */
package app.customers.editor

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel

internal class EditorStringHandlerRefTwo(private val owner: CustomerEditorViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        owner.updateField(p0, CustomerRecordEmailGetter, CustomerRecordPhoneUpdater)
    }
}
