/*
 * Error callback that accepts any Throwable and does nothing with it.
 */
package app.status2

object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) { }
}
