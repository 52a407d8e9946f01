/*
 * Koin definition that creates a fresh ChatState on each call, ignoring scope and parameters.
 */
package app.selectorders.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactory : (Scope, ParametersHolder) -> ChatState {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChatState {
        return ChatState()
    }
}
