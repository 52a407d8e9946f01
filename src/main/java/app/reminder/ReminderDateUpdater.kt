/*
 * Returns a copy of the state with the new reminder date and the given error flag; passing false
 * clears an earlier error.
 */
package app.reminder

import java.util.Date

internal class ReminderDateUpdater(
        private val reminderDate: Date,
        private val hasError: Boolean
) : (OrderDetailsReminderState) -> OrderDetailsReminderState {
    override fun invoke(state: OrderDetailsReminderState): OrderDetailsReminderState {
        return state.copy(reminderDate = reminderDate, hasTimeError = hasError)
    }
}
