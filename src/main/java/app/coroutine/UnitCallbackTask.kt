/*
 * Wraps a no-argument callback so that invoking this object just calls it.
 */
package app.coroutine

internal class UnitCallbackTask(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
