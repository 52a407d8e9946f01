/*
 * Koin definition that creates a PeriodCalculator from the TimeZoneHolder instance's time zone
 * provider and a second dependency resolved from the scope. The parameters are not read.
 */
package app.di10

import app.reports.dates.PeriodCalculator
import app.timezone.TimeZoneHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PeriodCalculatorDefinition : Function2<Scope, ParametersHolder, PeriodCalculator> {

    override fun invoke(p1: Scope, p2: ParametersHolder): PeriodCalculator {
        return PeriodCalculator(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider, p1.get())
    }
}
