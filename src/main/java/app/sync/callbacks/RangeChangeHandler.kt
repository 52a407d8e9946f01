/*
 * Forwards each progress update to the optional listener first. It then passes the same position
 * and totalCount to callback as a SyncProgress tagged with tag.
 */
package app.sync.callbacks

import app.sync.core.SyncCallback

/**
 * Handler for range change events.
 */
class RangeChangeHandler(
    val listener: SyncCallback?,
    val callback: (SyncProgress) -> Unit,
    val tag: Int,
) : (Int, Int) -> Unit {
    override fun invoke(position: Int, totalCount: Int) {
        listener?.onProgress(position, totalCount)
        callback(SyncProgress(tag, position, totalCount))
    }
}
