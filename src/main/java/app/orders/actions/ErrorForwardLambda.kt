/*
 * Adapts an ErrorReporter into a Throwable callback that passes each throwable straight to it.
 */
package app.orders.actions

import app.orders4.ErrorReporter

class ErrorForwardLambda(
    private val onError: ErrorReporter
) : Function1<Throwable, Unit> {

    override fun invoke(fetchThrowable: Throwable) {
        onError(fetchThrowable)
    }
}
