/*
 * Koin definition that ignores its scope and parameters and returns the OrdersModel value itself,
 * so every resolution yields that same object.
 */
package app.di.modules

import app.orders4.OrdersModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RootScopeLambda : (Scope, ParametersHolder) -> OrdersModel {

    companion object {
        @JvmField
        val INSTANCE = RootScopeLambda()
    }

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrdersModel {
        return OrdersModel
    }
}
