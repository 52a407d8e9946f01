/*
 * Sets hasPendingAction, then calls cacheState.resolvePage once hasFailed is unset and eventBus
 * did not accept the intent.
 */
package app.lifecycle

import android.content.Intent

internal suspend fun CacheViewModel.checkIntent(intent: Intent?) {
    val hasHandled = !hasPendingAction && intent != null && eventBus.c(intent)
    hasPendingAction = true
    if (!hasHandled && !hasFailed) {
        hasFailed = true
        cacheState.resolvePage()
    }
}
