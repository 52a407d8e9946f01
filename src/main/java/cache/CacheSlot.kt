package cache

/** One cached value and the lock that guards reads and writes of it. */
class CacheSlot<T> {
    val lock = Any()

    var value: T? = null
}
