package app.sync.callbacks

import sync.SyncCallback

/**
 * Handler for range change events.
 */
class RangeChangeHandler(
    val listener: SyncCallback?,
    val callback: (SyncProgress) -> Unit,
    val tag: Int,
) : (Int, Int) -> Unit {
    /**
     * Notifies the optional listener first, then always reports progress tagged with this
     * handler's tag.
     */
    override fun invoke(position: Int, totalCount: Int) {
        listener?.onRangeChanged(position, totalCount)
        callback(SyncProgress(tag, position, totalCount))
    }
}
