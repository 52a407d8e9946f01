package app.sync2

import logging.LoggerFactory

/** The cancel flag of one running sync; SyncService.cancelAll sets it under [lock]. */
class ActionCancellable : SyncContext {
    val lock = Any()
    val logger = LoggerFactory.create("ActionCancellable")

    @Volatile
    var cancelled: Boolean = false

    override fun isStopped(): Boolean = synchronized(lock) { cancelled }
}

/** The cancel flag of a running sync, under the name that the sync steps of this package give it. */
typealias CachePolicy = ActionCancellable
