/*
 * Builds a ReportsViewModel by passing on the eight dependencies the factory was constructed with
 * and adding a ReportPeriodTracker. The factory does not hold the tracker. It fetches it through
 * the global Koin context on every invocation, so each view model gets whatever instance Koin
 * resolves at that moment.
 */
package app.reports.timerange

import app.datefilter.DateEssential
import app.di10.ReportPeriodTracker
import app.search.ViewUtils
import app.setup.state.SetupStateStore
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelCreationExtras
import org.koin.core.context.GlobalContext
import reports.DataStoreSource
import reports.format.DateFormatter
import reports.format.OrderDatesRepository
import reports.format.ReportsValueFormatter
import server.endpoints.KoinAccess
import sync.StaleAwareFetcher

 class ReportViewModelFactory(
    private val orderDatesRepository: OrderDatesRepository,
    private val syncPreferences: StaleAwareFetcher,
    private val appConfig: ViewUtils,
    private val dateFormatter: DateFormatter,
    private val reportsValueFormatter: ReportsValueFormatter,
    private val dateEssential: DateEssential,
    private val setupStateStore: SetupStateStore,
    private val dataStoreSource: DataStoreSource
) : (ViewModelCreationExtras) -> ReportsViewModel {

    override fun invoke(extras: ViewModelCreationExtras): ReportsViewModel {
        val tracker = KoinAccess.koinContext(GlobalContext).get<ReportPeriodTracker>(ReportPeriodTracker::class, null, null)
        // Constructor arguments are positional, so their order must follow ReportsViewModel's
        // parameter order, with the tracker last.
        return ReportsViewModel(
            orderDatesRepository,
            syncPreferences,
            appConfig,
            dateFormatter,
            reportsValueFormatter,
            dateEssential,
            setupStateStore,
            dataStoreSource,
            tracker
        )
    }
}
