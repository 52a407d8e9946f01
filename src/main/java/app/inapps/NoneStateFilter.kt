/*
 * Collector wrapper that forwards every availability channel except NONE downstream and silently
 * drops NONE.
 */
package app.inapps

import app.billing.resolution.AvailabilityChannel
import kotlinx.coroutines.flow.FlowCollector

internal class NoneStateFilter<T : AvailabilityChannel>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value != AvailabilityChannel.NONE) {
            downstream.emit(value)
        }
    }
}
