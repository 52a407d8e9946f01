/*
 * Decides whether the reminder should become visible and, if so, moves its stored state from
 * HIDDEN_NEVER_BEEN_VISIBLE to VISIBLE. Four conditions are checked in order, each only when the
 * previous one passed: billing is enabled, the listener is listening, the store is on a direct
 * channel, and the plan is free or trial.
 */
package app.billing.resolution

import billingstate.BillingStates
import reminder.ReminderSettings.ReminderState

class ReminderVisibilityLambda(private val checker: SyncStateChecker) {

    suspend operator fun invoke() {
        var reminderMustBeVisible: Boolean = BillingStates.isAvailable(checker.monitor.isBillingEnabled())
        checker.logger.debugValue(reminderMustBeVisible, "is any billing enabled? {}")
        if (reminderMustBeVisible) {
            val isListening = checker.listener.isListening()
            reminderMustBeVisible = reminderMustBeVisible && isListening
        }
        if (reminderMustBeVisible) {
            val state = checker.resolveState()
            val isDirectChannel = state.isDirectChannel
            checker.logger.debugValue(isDirectChannel, "is the store on a direct channel? {}")
            var isFreePlan = false
            if (isDirectChannel) {
                isFreePlan = checker.isFreeOrTrial()
                checker.logger.debugValue(isFreePlan, "is the store on free plan? {}")
            }
            // The reminder stays visible only when both are true; when the store is not on a
            // direct channel, isFreePlan keeps its false default and the plan lookup is skipped.
            reminderMustBeVisible = isDirectChannel && isFreePlan
        }

        checker.logger.debugValue(if (reminderMustBeVisible) "VISIBLE" else "HIDDEN", "reminder must be {}")

        if (reminderMustBeVisible) {
            val st = checker.settings
            val currentState = st.stateStore.get()
            // Only the never-been-visible state is changed. Any other stored state is left as it
            // is, and a hidden result never writes anything.
            if (currentState == ReminderState.HIDDEN_NEVER_BEEN_VISIBLE) {
                st.stateStore.set(ReminderState.VISIBLE)
            }
        }
    }
}
