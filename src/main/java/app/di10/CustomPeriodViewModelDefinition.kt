/*
 * Koin definition for ReportsCustomPeriodViewModel. The date format and time zone providers come
 * from the TimeZoneHolder instance, the repository and boundary resolver are resolved from the
 * scope, and the date range comes from the call parameters.
 */
package app.di10

import app.customperiod.listeners.ReportsCustomPeriodViewModel
import app.timezone.TimeZoneHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CustomPeriodViewModelDefinition : Function2<Scope, ParametersHolder, ReportsCustomPeriodViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReportsCustomPeriodViewModel {
        // Both Long parameters are read by position, so callers must pass the start date first and
        // the end date second.
        return ReportsCustomPeriodViewModel(
            dateFormatProvider = TimeZoneHolder.Holder.INSTANCE.hook,
            timeZoneProvider = TimeZoneHolder.Holder.INSTANCE.timeZoneProvider,
            repository = p1.get(),
            boundaryResolver = p1.get(),
            startDate = p2.elementAt(0, Long::class),
            endDate = p2.elementAt(1, Long::class)
        )
    }
}
