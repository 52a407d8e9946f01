package progress

/** Told once when a transfer whose progress a [ProgressListener] follows has ended. */
interface CompletionListener {
    fun onComplete()
}
