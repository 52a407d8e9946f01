/*
 * Koin definition, like RootScopeLambda, that ignores its scope and parameters and returns the
 * OrdersModel value; DiModuleHolder uses it for the OrdersApi alias.
 */
package app.di.modules

import app.orders4.OrdersModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceSingletonLambda : (Scope, ParametersHolder) -> OrdersModel {

    companion object {
        @JvmField
        val INSTANCE = ServiceSingletonLambda()
    }

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrdersModel {
        return OrdersModel
    }
}
