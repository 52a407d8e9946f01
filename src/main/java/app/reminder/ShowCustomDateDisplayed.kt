/*
 * State reducer that returns a copy with the custom date marked as displayed.
 */
package app.reminder

internal object ShowCustomDateDisplayed : (OrderDetailsReminderState) -> OrderDetailsReminderState {
    override fun invoke(state: OrderDetailsReminderState): OrderDetailsReminderState {
        return state.copy(isCustomDateDisplayed = true)
    }
}
