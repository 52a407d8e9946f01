/*
 * Koin definition that builds a ScreenAnalyticsTracker whose analytics dependency is the
 * unqualified Analytics2 resolved from the scope.
 */
package app.selectorders.di

import app.analytics.Analytics2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrackerFactory : (Scope, ParametersHolder) -> ScreenAnalyticsTracker {
    override fun invoke(p1: Scope, p2: ParametersHolder): ScreenAnalyticsTracker {
        return ScreenAnalyticsTracker(
            analytics = p1.get(Analytics2::class, null, null),
        )
    }
}
