/*
 * Turns each auth status from upstream into a view state and forwards it to the downstream
 * collector, one emission out for each one in.
 */
package app.config3

import app.auth2.AuthManager
import app.integration.ViewStateMapper
import kotlinx.coroutines.flow.FlowCollector

class StateMappingCollector<T>(
    private val downstream: FlowCollector<ViewStateMapper>,
    private val mapper: StaticConfig
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not an AuthStatus makes this cast throw ClassCastException from emit,
        // so nothing is sent downstream.
        val status = value as AuthManager.AuthHandlerResult.AuthStatus

        // Only Error passes data on, its code. Accepted and rejected map to objects that hold
        // no data.
        val mapped: ViewStateMapper = when (status) {
            AuthManager.AuthHandlerResult.AuthStatus.AuthAccepted -> {
                ViewStateMapper.MappedEmptyState
            }

            is AuthManager.AuthHandlerResult.AuthStatus.Error -> {
                ViewStateMapper.MappedLoadingState(
                    statusCode = status.code
                )
            }

            AuthManager.AuthHandlerResult.AuthStatus.AuthRejected -> {
                ViewStateMapper.MappedIdleState
            }
        }

        // Emits exactly one mapped state per incoming value.
        downstream.emit(mapped)
    }
}
