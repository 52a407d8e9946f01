/*
 * Gives Koin an InAppsLogHolder built with the argument 0 and nothing taken from the scope; the
 * module registers it as single, so it is built once.
 */
package app.billing.di

import app.inapps.InAppsLogHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlanDetailsStateFactory : Function2<Scope, ParametersHolder, InAppsLogHolder> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InAppsLogHolder {
        return InAppsLogHolder(0)
    }

    companion object {

        val instance: PlanDetailsStateFactory = PlanDetailsStateFactory()
    }
}
