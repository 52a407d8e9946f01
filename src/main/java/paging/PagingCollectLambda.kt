/*
 * Copies the source's state onto the pager, then collects the source's events, logging each at
 * verbose level and passing it to PageEventHandler.
 */
package paging

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PagingCollectLambda(
    private val pagerRef: Pager<Any>,
    private val source: PageFlowSource<Any>
) {
    suspend fun collect() {
        pagerRef.state = source.state
        source.flow.collect(PageEmitter(pagerRef, source))
    }

    class PageEmitter(
        private val pagerRef: Pager<Any>,
        private val source: PageFlowSource<Any>
    ) : FlowCollector<PagingEvent<Any>> {

        override suspend fun emit(value: PagingEvent<Any>) {
            if (Log.isLoggable("Paging", Log.VERBOSE)) {
                Log.v("Paging", "Collected $value", null)
            }

            // emit waits for handling to finish in the pager's context, so events are handled one
            // at a time and in order.
            withContext(pagerRef.context) {
                PageEventHandler(value, pagerRef, source)()
            }
        }
    }

}
