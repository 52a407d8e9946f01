/*
 * Koin definition that builds an AnalyticsTracker from one dependency it resolves out of the
 * calling scope, ignoring parameters.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnalyticsTrackerDefinition : Function2<Scope, ParametersHolder, AnalyticsTracker> {

    override fun invoke(scope: Scope, holder: ParametersHolder): AnalyticsTracker {
        return AnalyticsTracker(scope.get())
    }
}
