package app.sync.core

/** Told of a sync's progress and of how it ends: completed, cancelled or failed. */
interface SyncCallback {
    fun onProgress(current: Int, max: Int)

    fun onCancel()

    fun onComplete()

    fun onError(e: Throwable)
}
