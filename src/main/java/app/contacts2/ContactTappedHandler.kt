/*
 * Handles a tapped contact. It passes the contact's value and type to the view model's click
 * handling, then logs a "contact_tapped" analytics event tagged with the type's tracking name.
 */
package app.contacts2

import app.contacts.CustomerContact
import app.customer3.CustomerEditTracker
import app.customer5.CustomerViewModel

class ContactTappedHandler(
    private val viewModel: CustomerViewModel,
) : (CustomerContact) -> Unit {
    override fun invoke(contact: CustomerContact) {
        viewModel.onContactClicked(contact.value, contact.type)
        viewModel.dialogs.analytics.trackGlobalEvent(
            "contact_tapped",
            "value" to viewModel.dialogs.run { contact.type.getTrackingName() },
        )
    }
}
