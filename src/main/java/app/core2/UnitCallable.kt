/*
 * Adapts a function returning any value to a Callable yielding that value.
 */
package app.core2

import java.util.concurrent.Callable

class UnitCallable(private val function: () -> Any) : Callable<Any> {
    override fun call(): Any = function()
}
