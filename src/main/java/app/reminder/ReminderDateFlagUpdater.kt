/*
 * State reducer that replaces the reminder date, sets the time-error flag to the given value and
 * keeps the other fields.
 */
package app.reminder

import java.util.Date

internal class ReminderDateFlagUpdater(
        private val reminderDate: Date,
        private val hasError: Boolean
) : (OrderDetailsReminderState) -> OrderDetailsReminderState {
    override fun invoke(state: OrderDetailsReminderState): OrderDetailsReminderState {
        return state.copy(reminderDate = reminderDate, hasTimeError = hasError)
    }
}
