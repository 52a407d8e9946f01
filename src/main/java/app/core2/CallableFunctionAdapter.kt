package app.core2

import java.util.concurrent.Callable

internal class CallableFunctionAdapter<V>(
    /**
     * A function to be wrapped
     */
    val function: () -> V?
) : Callable<V> {
    /**
     * Returns null if function does; its exceptions reach the caller unchanged.
     */
    override fun call(): V? {
        return function()
    }
}
