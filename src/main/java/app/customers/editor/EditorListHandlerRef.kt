/*
 * Forwards a possibly null list of contact entries to the view model's updateField, paired with
 * ContactsGetter and UiCustomerContactsSetter.
 */
package app.customers.editor

import app.contacts.CustomerUpdate

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel

internal class EditorListHandlerRef(private val owner: CustomerEditorViewModel) : (List<CustomerUpdate.ContactEntry>?) -> Unit {
    override fun invoke(p0: List<CustomerUpdate.ContactEntry>?) {
        owner.updateField(p0, ContactsGetter, UiCustomerContactsSetter)
    }
}
