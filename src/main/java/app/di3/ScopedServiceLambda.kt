/*
 * Koin definition that ignores scope and parameters, building a new AppViewModel with Analytics2
 * on each call.
 */
package app.di3

import app.analytics.Analytics2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScopedServiceLambda : Function2<Scope, ParametersHolder, AppViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = AppViewModel(analytics = Analytics2)
}
