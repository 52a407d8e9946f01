/*
 * Keeps the current identity behind a fair read-write lock and tells registered listeners when a
 * new, unequal identity replaces it.
 */
package app.analytics3

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class IdentityStore {
    @JvmField internal val lock = ReentrantReadWriteLock(true)
    @JvmField internal var identity: Identity = Identity()

    private val listenersLock = Any()
    private val listeners = mutableSetOf<(Identity) -> Unit>()

    fun setIdentity(identity: Identity) {
        // Swaps under the write lock and returns the old value, so the equality check below
        // compares against what was really replaced.
        val prev = lock.write { this.identity.also { this.identity = identity } }

        if (identity != prev) {
            // Copied so callbacks run with no lock held and in the set's insertion order.
            val snapshot = synchronized(listenersLock) { listeners.toSet() }
            for (l in snapshot) l(identity)
        }
    }
}
