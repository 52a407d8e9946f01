/*
 * Builds the InAppsState that the module registers as single, passing it two constructor arguments
 * resolved from the scope by their parameter types.
 */
package app.billing.di

import app.inapps.InAppsState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PurchaseFlowFactory : Function2<Scope, ParametersHolder, InAppsState> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InAppsState {
        return InAppsState(
            scope.get(),
            scope.get(),
        )
    }

    companion object {

        val instance: PurchaseFlowFactory = PurchaseFlowFactory()
    }
}
