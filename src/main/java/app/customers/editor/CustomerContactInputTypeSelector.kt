/*
 * Maps a contact type to its input kind: Viber and WhatsApp contacts get phone input, and every
 * other type falls through to URI input.
 */
package app.customers.editor

import app.contacts.CustomerContact
import com.ecwid.android.features.customers.editor.impl.CustomerContactInputView.InputType

internal object CustomerContactInputTypeSelector: (CustomerContact.ContactType) -> InputType {
    override fun invoke(type: CustomerContact.ContactType): InputType = when (type) {
        CustomerContact.ContactType.ContactTypeGroup.ViberKind,
        CustomerContact.ContactType.ContactTypeGroup.WhatsappKind -> InputType.PHONE
        else -> InputType.URI
    }
}
