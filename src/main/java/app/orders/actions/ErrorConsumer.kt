/*
 * Adapts ErrorReporterC to a plain (Throwable) -> Unit, forwarding each throwable unchanged.
 */
package app.orders.actions

import app.orders4.ErrorReporterC

internal class ErrorConsumer(
    private val reporter: ErrorReporterC,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        reporter.invoke(p1)
    }
}
