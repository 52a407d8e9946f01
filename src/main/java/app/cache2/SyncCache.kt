package app.cache2

/** The stream of one kind of sync while it runs, so that later callers share it; read and set under [lock]. */
class SyncCache<T> {
    val lock = Any()
    var observable: T? = null
}
