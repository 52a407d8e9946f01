/*
 * Calls reminderVisibility only when the stored reminder state is HIDDEN_NEVER_BEEN_VISIBLE; any
 * other state just logs a skip message.
 */
package app.dashboard.today

import ixvivo.IxviVoStorage.ReminderState
import kotlinx.coroutines.coroutineScope

suspend fun TodayPresenter.checkReminder() {
    val net = paywallFeature

    when (net.settings.stateStore.get()) {
        ReminderState.HIDDEN_NEVER_BEEN_VISIBLE -> coroutineScope {
            net.reminderVisibility()
        }

        else -> net.logger.info("reminder is or has been visible. skipping")
    }
}
