package app.sync2

import app.sync.callbacks.SyncProgress
import java.util.Date

/**
 * Holds parameters of an invocation of "sync from date" function.
 */
data class SyncParams(
    val tag: String,

    val localDate: Date,

    val remoteDate: Date,

    val throttledStartDate: Date,

    val throttledEndDate: Date,

    val syncState: SyncProgress?
) {

    /**
     * An epoch value of 0 ms marks the local date as never set.
     */
    val localDateUnset: Boolean
        get() = localDate.time == 0L
}
