package app.core2

import java.util.concurrent.Callable

/**
 * Wraps a value-producing function as a Callable, running it on each call.
 */
class ValueCallable(private val function: () -> Any) : Callable<Any> {
    override fun call(): Any = function()
}
