/*
 * Adapts a SetValueAction into a LiveData Observer, handing each emitted value straight to the
 * action.
 */
package app.resources

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(
    private val action: SetValueAction
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        action.invoke(value)
    }
    /**
     * Equality and hashCode follow the wrapped action, so two adapters over one action instance
     * compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                action == other.getFunctionDelegate()
    override fun hashCode(): Int = action.hashCode()
    override fun getFunctionDelegate(): Function<*> = action
}
