/*
 * Suspend block that ignores its scope and runs resetStoreState, clearing all stored stores.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

object ResetAccountsContinuation : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AccountStore.resetStoreState()
    }
}
