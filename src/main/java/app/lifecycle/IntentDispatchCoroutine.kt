/*
 * Forwards the intent, possibly null, to eventBus, ignoring its result.
 */
package app.lifecycle

import android.content.Intent

internal suspend fun CacheViewModel.dispatchIntent(intent: Intent?) {
    eventBus.c(intent)
}
