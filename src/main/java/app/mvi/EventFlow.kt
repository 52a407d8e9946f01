/*
 * Passes each non-null FeedbackEvent from the upstream flow on to the collector and skips nulls.
 */
package app.mvi

import app.search.FeedbackEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventFlow(val upstream: Flow<FeedbackEvent?>) : Flow<FeedbackEvent> {
    override suspend fun collect(collector: FlowCollector<FeedbackEvent>) {
        upstream.collect {
            if (it != null) collector.emit(it)
        }
    }
}
