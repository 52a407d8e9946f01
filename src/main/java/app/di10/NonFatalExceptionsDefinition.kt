/*
 * Hands Koin the NonFatalExceptionsManager object declaration instead of constructing one.
 */
package app.di10

import com.ecwid.android.utils.NonFatalExceptionsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NonFatalExceptionsDefinition : (Scope, ParametersHolder) -> NonFatalExceptionsManager {
    companion object {
        val instance = NonFatalExceptionsDefinition()
    }

    /**
     * Returns the same object on every call, so scope and params have no effect on the result.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): NonFatalExceptionsManager = NonFatalExceptionsManager
}
