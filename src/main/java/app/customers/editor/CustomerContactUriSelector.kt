/*
 * Maps every contact type to URI input and never reads the type, so messenger contacts also get
 * URI input.
 */
package app.customers.editor

import app.contacts.CustomerContact
import com.ecwid.android.features.customers.editor.impl.CustomerContactInputView.InputType

internal object CustomerContactUriSelector : (CustomerContact.ContactType) -> InputType {
    override fun invoke(p0: CustomerContact.ContactType): InputType {
        return InputType.URI
    }
}
