package progress

/**
 * Receives a download's progress, 0 to 1. An implementer overrides one of the two members; each hands on to the other.
 */
interface ProgressListener {
    fun onProgress(progress: Float): Unit = onNext(progress)

    fun onNext(value: Float): Unit = onProgress(value)
}
