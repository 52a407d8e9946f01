/*
 * Casts each emitted value to AuthHandlerResult and forwards only its status to the wrapped status
 * collector.
 */
package app.auth2

import app.auth2.AuthManager.AuthHandlerResult
import app.auth2.AuthManager.AuthHandlerResult.AuthStatus

import kotlinx.coroutines.flow.FlowCollector

class ActionFlowCollector<T>(val flowCollector: FlowCollector<AuthStatus>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        flowCollector.emit((value as AuthHandlerResult).status)
    }
}
