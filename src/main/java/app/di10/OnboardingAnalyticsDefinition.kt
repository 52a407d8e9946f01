/*
 * Koin definition that builds OnboardingAnalytics from one dependency resolved out of the calling
 * scope and leaves the parameters unused.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OnboardingAnalyticsDefinition : Function2<Scope, ParametersHolder, OnboardingAnalytics> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OnboardingAnalytics {
        return OnboardingAnalytics(scope.get())
    }
}
