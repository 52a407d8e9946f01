package cache

import app.account.CacheStateListener
import app.account.CacheStateManager

/** Drops the app's cached data when the store changes: every registered [CacheStateListener] hears of it. */
class CacheManager {

    fun invalidate() {
        // Copied under the lock, so listeners that register meanwhile don't disturb the loop.
        val listeners = synchronized(CacheStateManager.lock) { CacheStateManager.registeredListeners.toList() }
        listeners.forEach { it.onCacheInvalidated() }
    }
}
