/*
 * Handles a copied contact. It posts a clipboard-copy command with the contact's value to the view
 * model, then logs a "contact_copied" analytics event tagged with the contact type's tracking
 * name.
 */
package app.contacts2

import app.contacts.CustomerContact
import app.customer3.CustomerEditTracker
import app.customer5.ContactAction
import app.customer5.CustomerViewModel

class ContactCopiedHandler(
    private val viewModel: CustomerViewModel,
) : (CustomerContact) -> Unit {
    override fun invoke(contact: CustomerContact) {
        viewModel.postCommand(ContactAction.CopyToClipboard(contact.value))
        viewModel.dialogs.analytics.trackGlobalEvent(
            "contact_copied",
            "value" to viewModel.dialogs.run { contact.type.getTrackingName() },
        )
    }
}
