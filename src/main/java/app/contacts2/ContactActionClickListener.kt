/*
 * Turns a tap into a contact command. On each click it reads the view model's current state,
 * builds the action that matches the configured method and posts it to the view model.
 */
package app.contacts2

import android.view.View
import app.customer5.ContactAction
import app.customer5.CustomerDetailsViewState
import com.ecwid.android.features.customers.details.impl.infopage.CustomerInfoFragment

/** The call, message and e-mail buttons: each asks the screen to contact the customer's primary phone or e-mail. */
class ContactActionClickListener(
    private val fragment: CustomerInfoFragment,
    private val method: CustomerDetailsViewState.ContactMethod,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.vm
        val state = viewModel.state
        // A branch gives null when the phone or e-mail it needs is missing, and the tap then posts
        // nothing. The e-mail action also carries the customer's name, which is null when no
        // customer is loaded.
        val action = when (method) {
            CustomerDetailsViewState.ContactMethod.CALL -> state.primaryPhone?.let { ContactAction.PerformCall(it) }
            CustomerDetailsViewState.ContactMethod.MESSAGE -> state.primaryPhone?.let { ContactAction.SendSms(it) }
            CustomerDetailsViewState.ContactMethod.EMAIL -> state.email?.let { ContactAction.SendEmail(it, state.customer?.name) }
        }
        action?.let(viewModel::postCommand)
    }
}
