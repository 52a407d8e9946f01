/*
 * Declares the Koin bindings for the reports area: settings, formatters, date and time-zone
 * helpers, report loaders and fetchers, view models and presenters. A single entry is built on its
 * first lookup and then shared. A factory entry is rebuilt on every lookup, so view models,
 * presenters, DateEssential and the date repositories come back fresh each time. Most definitions
 * fill constructor arguments with get(), which resolves each argument by its parameter type. Each
 * of those types therefore needs a binding in a loaded module. Some entries use the shared
 * function objects from this package in place of lambdas.
 */
package app.di10

import analytics.reports.DashboardPeriodAnalytics
import analytics.reports.ReportAnalytics
import analytics.reports.ReportDetailModalOpener
import api.ApiModule
import api.ReportRepository
import app.api2.ApiServiceFactory
import app.api2.ReportRepository as RemoteReportRepository
import app.customperiod.listeners.ReportsCustomPeriodViewModel
import app.datefilter.DateEssential
import app.remote.RemoteFetcher
import app.search.ViewUtils
import app.setup.state.SetupStateStore
import app.storedate.StoreDateRepository
import app.timezone.AppConfig
import app.timezone.TimeZoneHolder
import datesplit.DateRangeSplitter
import java.util.Locale
import app.dashboard3.StatsViewModel
import app.data.state.DefaultStateProvider
import app.filters.DefaultFilterState
import app.orders6.OrdersPeriodData
import app.orders6.OrdersReportLoader
import app.metrics.MetricsSummaryService
import app.range.PeriodRangeCalculator
import app.reports.ReportsPeriodPresenter
import app.reports3.DateRangeFormatter
import app.reports3.ReportFormatter
import app.reports3.ReportsCacheClearer
import app.reports3.ReportsSettings
import app.reports3.TimeRangeProvider
import app.reports.dates.PeriodCalculator
import app.reports.dates.ChartTimeZoneProvider as TimeZoneProvider
import app.reports.dates.TimescaleDateFormatter
import app.reports.period.PeriodDataSource
import app.reports4.ReportFetcher
import app.reports4.ReportsApiHolder
import app.reports.visits.VisitsReportLoader
import app.visitors.actions.VisitorsViewModel
import org.koin.dsl.module
import report.data.ChartDataBuilder
import report.overview.OverviewData
import reports.DataStoreSource
import reports.ReportsInvalidator
import reports.format.DateFormatter
import reports.format.OrderDatesRepository
import reports.format.ReportsValueFormatter
import sync.StaleAwareFetcher
import app.reports3.ReportsSettings as ReportsPreferences
import reports.conversion.VisitorsToOrdersReport
import reports.conversion.VisitorsToOrdersReport as UpdateLoader

val appModule = module {
    single<ReportsSettings>(definition = ReportsPreferencesDefinition)
    single<ReportsPreferences>(definition = ReportsPreferencesDefinition)
    single<ReportDetailModalOpener> {
        ReportDetailModalOpener(get())
    }
    single<DashboardPeriodAnalytics> {
        DashboardPeriodAnalytics(get())
    }
    single { ReportAnalytics(get()) }
    single { ui.UiComponent() }
    // (The reports' metric tracker that this module also built is not in this copy, and nothing resolves it.)
    single<ReportFormatter>(definition = ReportFormatterDefinition())
    // The ReportsInvalidator binding and the ReportsCacheClearer binding each construct their own
    // ReportsCacheClearer, so resolving by the two types gives two distinct instances.
    single<ReportsInvalidator> { ReportsCacheClearer(get()) }
    single<ReportsCacheClearer> {
        ReportsCacheClearer(get())
    }
    single<TimeRangeProvider>(definition = AuthStorageFactory)
    single<TimeZoneProvider>(definition = CacheFactory)
    single<TimescaleDateFormatter> {
        // The time-zone provider is read from the holder once, when the formatter is first
        // resolved, and the formatter keeps it from then on.
        TimescaleDateFormatter(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider)
    }
    single<PeriodCalculator>(definition = PeriodCalculatorDefinition())
    // Each lookup runs the definition object again and gets a new ReportsCustomPeriodViewModel.
    factory<ReportsCustomPeriodViewModel>(definition = CustomPeriodViewModelDefinition())
    single {
        ApiModule()
    }
    single {
        ReportRepository(get())
    }
    // The loader is a single, but the VisitorsViewModel below is a factory. Every new view model
    // therefore receives the same shared VisitsReportLoader.
    single<VisitsReportLoader>(definition = PermissionHelper.instance)
    factory<VisitorsViewModel>(definition = CheckoutServiceFactory.instance)
    single {
        ReportsApiHolder()
    }
    // A single is created once: every lookup gets the same ReportFetcher over the one holder.
    single<ReportFetcher> {
        val apiHolder: ReportsApiHolder = get()
        ReportFetcher(apiHolder)
    }

    single<VisitorsToOrdersReport> { VisitorsToOrdersReport(get(), get(), get(), get(), get(), get(), get(), get()) }

    // The ReportsMetric is the definition's first parameter, so the caller must supply it.
    // Everything else comes from the container.
    factory<DefaultStateProvider>(definition = DefaultStateProviderDefinition)

    single<ApiServiceFactory> {
        ApiServiceFactory()
    }
    single<RemoteReportRepository> {
        RemoteReportRepository(get())
    }

    single<UpdateLoader> {
        UpdateLoader(get(), get(), get(), get(), get(), get(), get(), get())
    }

    // The orders report's chart data, which DefaultFilterState takes as its ChartDataBuilder.
    single<ChartDataBuilder<OrdersPeriodData>> { OrdersReportLoader(get(), get(), get(), get(), get(), get(), get(), get()) }
    // Each lookup builds a new DefaultFilterState. Its seven arguments are shared where they are
    // bound as singles and new where they are bound as factories.
    factory { DefaultFilterState(get(), get(), get(), get(), get(), get(), get()) }
    single<PeriodRangeCalculator>(definition = ConfigDefinition)
    single<DateRangeFormatter>(definition = CartDefinition)
    // The start and end timestamps are this factory's own parameters, in that order.
    factory<PeriodDataSource> { params ->
        PeriodDataSource(get(), get(), params.get(0), params.get(1))
    }
    single<MetricsSummaryService> {
        MetricsSummaryService(get(), get(), get(), get(), get(), get())
    }
    // Each lookup builds a new StatsViewModel from eight resolved arguments, matched by type in
    // constructor order.
    factory { StatsViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    single<OverviewData> {
        OverviewData(get(), get(), get(), get(), get(), get())
    }
    factory{
        ReportsPeriodPresenter(get(), get(), get(), get(), get(), get(), get())
    }

    // The old reports screens' shared ReportsViewModel (viewmodeldelegate.ReportsViewModelDelegate) takes these. The
    // store's zone and language are read on each lookup, as the orders' date splitter reads them.
    factory {
        DateEssential(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider.timeZone, Locale(AppConfig.userCountry))
    }
    single { StoreDateRepository() }
    // Each lookup builds a new OrderDatesRepository around whatever its two argument bindings
    // supply.
    factory { OrderDatesRepository(get(), get()) }
    // The RemoteFetcher is created together with the StaleAwareFetcher that wraps it. Every lookup
    // then gets that one pair.
    single { StaleAwareFetcher(RemoteFetcher()) }
    single { ViewUtils() }
    // Each lookup creates a new DateRangeSplitter from the resolved argument and wraps it in a new
    // DateFormatter.
    factory { DateFormatter(DateRangeSplitter(get())) }
    single { ReportsValueFormatter() }
    single { SetupStateStore() }
    single { DataStoreSource() }
}
