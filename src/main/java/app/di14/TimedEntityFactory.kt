/*
 * Creates a RibbonViewModel for Koin from a Long id passed as parameter 0, plus FeatureFlags and
 * AnalyticsTracker looked up in the requesting scope.
 */
package app.di14

import app.api.AnalyticsTracker
import app.auth3.FeatureFlags
import app.feedback.RibbonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TimedEntityFactory : (Scope, ParametersHolder) -> RibbonViewModel {

    companion object {
        val factory = TimedEntityFactory()
    }

    override fun invoke(scope: Scope, parametersHolders: ParametersHolder): RibbonViewModel {
        val id = parametersHolders.elementAt<Long>(0, Long::class)
        // Dependencies are resolved anew on each call, so each view model gets whatever the scope
        // provides at that moment.
        return RibbonViewModel(
            id,
            scope.get<FeatureFlags>(),
            scope.get<AnalyticsTracker>(),
        )
    }
}
