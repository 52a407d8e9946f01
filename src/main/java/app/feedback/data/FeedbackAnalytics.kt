package app.feedback.data

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The satisfaction events (scores and feedback sent), handed on to whoever collects [sent]. */
object FeedbackAnalytics {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val sent: SharedFlow<Any> = flow.asSharedFlow()

    private val sender = Sender()

    fun events(): Sender = sender

    class Sender internal constructor() {
        suspend fun send(event: Any) = flow.emit(event)
    }
}
