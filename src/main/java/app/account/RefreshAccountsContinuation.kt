/*
 * Suspend block that launchSuspend runs on the IO dispatcher; it ignores the scope and calls
 * refreshStoreState.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

object RefreshAccountsContinuation : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AccountStore.refreshStoreState()
    }
}
