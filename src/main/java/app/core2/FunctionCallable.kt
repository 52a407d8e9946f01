/*
 * Adapts a function with no result to a Callable returning Unit.
 */
package app.core2

import java.util.concurrent.Callable

class FunctionCallable(private val function: () -> Unit) : Callable<Unit> {
    override fun call() = function()
}
