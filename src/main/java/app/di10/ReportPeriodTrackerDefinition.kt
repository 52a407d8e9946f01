/*
 * Koin definition that builds a ReportPeriodTracker from one dependency resolved out of the
 * calling scope, ignoring parameters.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReportPeriodTrackerDefinition : Function2<Scope, ParametersHolder, ReportPeriodTracker> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReportPeriodTracker {
        return ReportPeriodTracker(p1.get())
    }
}
