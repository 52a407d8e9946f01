/*
 * Handles taps on the customer's note by checking the privateAdminNotes flag at click time. It
 * then either opens the note editor as a modal or posts the upgrade-dialog command to the view
 * model.
 */
package app.contacts2

import android.view.View
import app.customer5.ContactAction
import app.modal2.NavigatorType
import com.ecwid.android.features.customers.details.impl.infopage.CustomerInfoFragment
import com.ecwid.android.features.customers.details.impl.note.CustomerNoteScreen
import featureflags.FeatureFlags
import navigation.Navigator

/** Opens the customer's private note for editing, or offers the upgrade where the plan has no private notes. */
class NoteClickListener(private val fragment: CustomerInfoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.vm
        if (FeatureFlags.privateAdminNotes.get()) {
            // With no customer loaded the tap does nothing. Otherwise the editor opens with the
            // customer's id and current private note.
            val customer = viewModel.getCustomer() ?: return
            Navigator.forType(NavigatorType.MODAL)
                .navigate(CustomerNoteScreen(viewModel.customerId, customer.privateAdminNotes))
        } else {
            viewModel.postCommand(ContactAction.ShowCustomerPrivateNoteUpgradeDialog)
        }
    }
}
