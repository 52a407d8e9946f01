/*
 * Maps every contact type to the URI input type and ignores its argument, matching the inputType
 * parameter of bindContactInputs.
 */
package app.customers.editor

import com.ecwid.android.features.customers.editor.impl.CustomerContactInputView
import app.contacts.CustomerContact

internal object ContactInputUriLambda : (CustomerContact.ContactType) -> CustomerContactInputView.InputType {
  override fun invoke(contactType: CustomerContact.ContactType) = CustomerContactInputView.InputType.URI
}
