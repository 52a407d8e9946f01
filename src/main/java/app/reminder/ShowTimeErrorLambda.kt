/*
 * State reducer that returns a copy with the time-error flag set to true.
 */
package app.reminder

internal object ShowTimeErrorLambda : (OrderDetailsReminderState) -> OrderDetailsReminderState {
    override fun invoke(state: OrderDetailsReminderState): OrderDetailsReminderState {
        return state.copy(hasTimeError = true)
    }
}
