package invalidation

import java.util.concurrent.CopyOnWriteArrayList

/** Holds cached data that is dropped when the caches are invalidated. */
interface CacheListener {
    fun invalidate()

    /** The registered listeners; invalidateAll clears every one of them. */
    object Registry {
        private val listeners = CopyOnWriteArrayList<CacheListener>()

        fun register(listener: CacheListener) {
            listeners.add(listener)
        }

        fun invalidateAll() {
            listeners.forEach { it.invalidate() }
        }
    }
}
