/*
 * Holds at most one key-value pair under one lock; get returns the value only while the asked key
 * equals the stored key.
 */
package app.cache2

class SingleEntryCache<K, V> {

    internal @JvmField val lock: Any = Any()
    @JvmField var key: K? = null

    private var value: V? = null

    // Clears cached data
    fun clear() = synchronized(lock) {
        key = null
        value = null
    }

    fun get(key: K): V? = synchronized(lock) {
        synchronized(lock) { value }.takeIf { this.key == key }
    }

    /**
     * Leaves the entry unchanged when a different key is stored.
     */
    fun replaceIfKeyMatches(key: K, value: V) = synchronized(lock) {
        if (this.key == key) {
            put(key, value)
        }
    }

    fun put(key: K, value: V) = synchronized(lock) {
        this.key = key
        this.value = value
    }
}
