/*
 * Adapts a Unit lambda to a Callable that runs it on each call.
 */
package mvi

import java.util.concurrent.Callable

class FunctionCallable(private val function: () -> Unit): Callable<Unit> {

    override fun call() {
        function.invoke()
    }
}
