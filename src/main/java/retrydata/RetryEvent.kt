package retrydata

/** What the retry dialog reports about the [RetryData] that it offered to run again. */
object RetryEvent {

    object Outcome {

        /** How an offered retry ended: run again, or the dialog closed (its callback's onRetry and onClose). */
        enum class Result { RETRY, CLOSE }
    }
}
