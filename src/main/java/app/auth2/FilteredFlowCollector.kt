/*
 * Passes an emitted value on to the wrapped collector only when, cast to AuthHandlerResult, its
 * requestId equals targetId.
 */
package app.auth2

import app.auth2.AuthManager.AuthHandlerResult

import kotlinx.coroutines.flow.FlowCollector

class FilteredFlowCollector<T>(val flowCollector: FlowCollector<T>, val targetId: String): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as AuthHandlerResult).requestId == targetId) {
            flowCollector.emit(value)
        }
    }
}
