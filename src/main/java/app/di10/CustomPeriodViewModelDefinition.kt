package app.di10

import app.customperiod.listeners.ReportsCustomPeriodViewModel
import app.timezone.TimeZoneHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CustomPeriodViewModelDefinition : Function2<Scope, ParametersHolder, ReportsCustomPeriodViewModel> {
    /**
     * Callers must pass two Long parameters in order: from, then to.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ReportsCustomPeriodViewModel {
        return ReportsCustomPeriodViewModel(
            localeHook = TimeZoneHolder.hook,
            timeZoneProvider = TimeZoneHolder.timeZoneProvider,
            analytics = p1.get(),
            periodDateResolver = p1.get(),
            defaultSelectedFrom = p2.elementAt(0, Long::class),
            defaultSelectedTo = p2.elementAt(1, Long::class)
        )
    }
}
