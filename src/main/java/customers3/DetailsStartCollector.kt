/*
 * Applies note results from the customer details flow to the customer shown here, only while the
 * owner is started. A matching result replaces the customer's private admin notes, may record an
 * edit event, and updates the view model's state before the result is cleared by emitting null.
 */
package customers3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ecwid.android.features.customers.details.impl.details.CustomerDetailsViewModel
import app.customer5.CustomerUpdater
import app.customer5.CustomerViewModel
import app.core2.NonNullFlowCollector as NotNullCollector
import kotlinx.coroutines.flow.FlowCollector

class DetailsStartCollector(
    private val owner: LifecycleOwner,
    private val details: CustomerDetailsViewModel,
    private val viewModel: CustomerViewModel,
) {

    suspend fun collect() {
        // repeatOnLifecycle cancels this collection when the owner drops below STARTED and
        // restarts it when the owner is started again.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            details.results.collect(
                NotNullCollector(
                    FlowCollector<CustomerDetailsViewModel.NoteResult> { result ->
                        val customerId = result.customerId
                        // Only results for the customer shown here are applied
                        if (customerId == null || customerId != viewModel.customerId) {
                            // A result for another customer stays in the flow instead of being
                            // cleared.
                            return@FlowCollector
                        }
                        val customer = viewModel.getCustomer()
                        if (customer != null) {
                            val note = result.note
                            val updated = customer.copy(privateAdminNotes = note)
                            // This read comes before updateState, so it still holds the previous
                            // note.
                            val oldNote = viewModel.getCustomer()?.privateAdminNotes
                            val wasBlank = oldNote.isNullOrBlank()
                            // Tracking is skipped only when both notes are blank; for a blank old
                            // note and a new note "Call back", noteFilled is true and noteEdited
                            // is false.
                            if (!wasBlank || !note.isBlank()) {
                                viewModel.dialogs.trackCustomerEdited(noteFilled = wasBlank, noteEdited = !wasBlank)
                            }
                            viewModel.updateState(CustomerUpdater(updated))
                        }
                        // Consume the result so it is not handled again
                        details.results.emit(null)
                    }
                )
            )
        }
    }
}
