/*
 * Adapts a flow of order sync results into a flow of their counts by wrapping each collector, so
 * every emitted result is forwarded as its count.
 */
package app.sync2

import sync2.OrdersSyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val source: Flow<OrdersSyncResult>) : Flow<Int> {

    class MappedCollector(private val collector: FlowCollector<Int>) : FlowCollector<OrdersSyncResult> {

        override suspend fun emit(value: OrdersSyncResult) {
            collector.emit(value.count)
        }
    }

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(MappedCollector(collector))
    }
}
