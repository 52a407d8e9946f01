/*
 * Flow collector wrapper that drops null values and passes the rest to a delegate.
 */
package app.core2

import kotlinx.coroutines.flow.FlowCollector

class NonNullFlowCollector<T>(private val delegate: FlowCollector<T>) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        value?.also { delegate.emit(it) }
    }

}
