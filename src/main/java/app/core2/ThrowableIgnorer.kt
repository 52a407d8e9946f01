/*
 * A Throwable consumer with an empty body, so any error passed in is dropped.
 */
package app.core2

object ThrowableIgnorer : (Throwable) -> Unit {
    override fun invoke(p0: Throwable) {}
}
