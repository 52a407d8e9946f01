/*
 * Collector wrapper that passes every value except BillingCache.CacheState.Loading to the
 * downstream collector.
 */
package app.inapps

import kotlinx.coroutines.flow.FlowCollector
import syroro.BillingCache

private class SkipStateFilter<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value !is BillingCache.CacheState.Loading) {
            downstream.emit(value)
        }
    }
}
