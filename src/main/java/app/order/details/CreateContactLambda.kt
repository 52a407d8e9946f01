/*
 * Wraps contact creation in a no-argument callback. On invoke it copies the name, email and phone
 * from the held contact data into a builder and asks the contact creator to save it. It then shows
 * a short toast whose text depends on the boolean result.
 */
package app.order.details

import android.widget.Toast
import contacts.ContactData
import app.resources.StringResources
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment
import contactcreator.ContactBuilder
import contactcreator.ContactCreator

class CreateContactLambda(private val fragment: OrderDetailsFragment, private val contact: ContactData) : () -> Unit {
    override fun invoke() {
        val message: Int
        val context = fragment.context
        val contactBuilder = ContactBuilder()
        contactBuilder.name = contact.name
        contactBuilder.email = contact.email
        contactBuilder.phone = contact.phone
        // A true result picks the success string and false picks the failure string.
        message = if (ContactCreator.createContact(contactBuilder)) {
            StringResources.product_action_response_contact_create_success
        } else {
            StringResources.product_action_response_contact_create_fail
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
