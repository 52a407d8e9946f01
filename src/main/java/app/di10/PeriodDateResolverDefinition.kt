/*
 * Koin definition that builds a PeriodDateResolver solely from the TimeZoneHolder instance's time
 * zone provider, so neither the scope nor the parameters play any part.
 */
package app.di10

import app.timezone.TimeZoneHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import reports.dates.PeriodDateResolver

class PeriodDateResolverDefinition : Function2<Scope, ParametersHolder, PeriodDateResolver> {

    override fun invoke(scope: Scope, holder: ParametersHolder): PeriodDateResolver {
        return PeriodDateResolver(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider)
    }
}
