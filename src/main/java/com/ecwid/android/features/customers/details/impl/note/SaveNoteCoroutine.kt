/*
 * A suspending save step for a note. It sends the text to the session as the customer's admin
 * notes and clears loading. It then posts a result command on success or an error command on
 * failure.
 */
package com.ecwid.android.features.customers.details.impl.note

import app.api.AnalyticsTracker
import com.ecwid.android.features.customers.details.impl.details.CustomerDetailsViewModel
import app.contacts.CustomerUpdate
import customernote.CustomerNoteScreenState
import customernote.CustomerNoteState
import kotlinx.coroutines.CoroutineScope

internal class SaveNoteCoroutine(
    private val noteText: String,
    private val state: CustomerNoteScreenState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val customerId = state.customerId
        val result = state
            .session
            .awaitCustomer(customerId, CustomerUpdate(adminNotes = noteText))
        // Loading is cleared before the branch, so the done button is re-enabled after both
        // success and failure.
        state.updateState { CustomerNoteState(false) }
        result
            .onSuccess {
                // The result carries the id and text that were sent, not values read back from the
                // update result.
                val noteResult = CustomerDetailsViewModel.NoteResult(customerId, noteText)
                state.postCommand(NoteEvent.SetResult(noteResult))
                // Tracking happens only if the state is not loading at this point.
                val trackSideEffect = !state.state.isLoading
                if (trackSideEffect) {
                    AnalyticsTracker.track()
                }
            }
            .onFailure {
                state.postCommand(NoteEvent.ShowSavingError)
            }
    }

}
