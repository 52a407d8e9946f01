package app.di10

import analytics.reports.DashboardPeriodAnalytics
import analytics.reports.ReportAnalytics
import analytics.reports.ReportDetailModalOpener
import api.ApiModule
import api.ReportRepository
import app.api2.ApiServiceFactory
import app.api.RemoteReportRepository
import app.coroutines3.UpdateLoader
import app.customperiod.listeners.ReportsCustomPeriodViewModel
import app.dashboard3.StatsViewModel
import app.data.state.DefaultStateProvider
import app.filters.DefaultFilterState
import app.metrics.MetricsSummaryService
import app.range.PeriodRangeCalculator
import app.reports.ReportsPeriodPresenter
import app.reports3.DateRangeFormatter
import app.reports3.ReportFormatter
import app.reports3.ReportsCacheClearer
import app.reports3.ReportsSettings
import app.reports3.TimeRangeProvider
import app.reports.dates.PeriodCalculator
import app.reports.dates.TimeZoneProvider
import app.reports.dates.TimescaleDateFormatter
import app.reports.period.PeriodDataSource
import app.reports4.ReportFetcher
import app.reports4.ReportsApiHolder
import app.reports.visits.VisitsReportLoader
import app.visitors.actions.VisitorsViewModel
import modules.module
import org.koin.core.module.dsl.singleOf
import preferences.PreferencesFactory
import report.overview.OverviewData
import reports.ReportsInvalidator
import reports.ReportsPreferences
import reports.conversion.VisitorsToOrdersReport

val appModule = module {
    single<ReportsSettings> {
        ReportsSettings(
            prefs = get()
        )
    }
    single<ReportsPreferences> {
        ReportsPreferences(
            prefs = get()
        )
    }
    single<ReportDetailModalOpener> {
        ReportDetailModalOpener(
            config = get()
        )
    }
    single<DashboardPeriodAnalytics> {
        DashboardPeriodAnalytics(
            storage = get()
        )
    }
    single { ReportAnalytics(get()) }
    single { PreferencesFactory(get()) }
    // singleOf resolves every MetricTracker constructor argument from the container, so each one
    // needs its own definition.
    singleOf(::MetricTracker)
    single { ReportFormatter(get()) }
    single<ReportsInvalidator> { ReportsInvalidator(analytics = get(), flags = get()) }
    single<ReportsCacheClearer> {
        ReportsCacheClearer(
            cache = get(),
            analytics = get()
        )
    }
    single<TimeRangeProvider> {
        TimeRangeProvider(
            accountTimezone = get()
        )
    }
    single<TimeZoneProvider> {
        TimeZoneProvider(
            prefs = get()
        )
    }
    single<TimescaleDateFormatter> {
        TimescaleDateFormatter(
            periodCalculator = get()
        )
    }
    single<PeriodCalculator> {
        PeriodCalculator(
            unitCalculator = get()
        )
    }
    // A factory, so each screen gets its own ReportsCustomPeriodViewModel rather than sharing
    // state.
    factory {
        ReportsCustomPeriodViewModel(
            dateProvider = get(),
            analytics = get(),
            app = get(),
            storeFactory = get()
        )
    }
    single {
        ApiModule(
            config = get()
        )
    }
    single {
        ReportRepository(
            apiService = get(),
            localDataSource = get(),
            metricsFilter = get(),
            helper = get()
        )
    }
    // Registered as a singleton, so every VisitorsViewModel built through CheckoutServiceFactory
    // shares this one VisitsReportLoader.
    single<VisitsReportLoader>(definition = PermissionHelper.instance)
    // A factory, so each lookup builds a fresh VisitorsViewModel, and the caller must pass a
    // ReportsMetric as the first parameter.
    factory<VisitorsViewModel>(definition = CheckoutServiceFactory.instance)
    single {
        ReportsApiHolder(
            configRepository = get(),
            httpClient = get()
        )
    }
    // A single is created once, from the first caller's parameter. Later lookups with a different
    // parameter still get that first ReportFetcher from getReportsApiService.
    single<ReportFetcher> { params ->
        val apiHolder: ReportsApiHolder = get()
        apiHolder.getReportsApiService(params.get())
    }

    single<VisitorsToOrdersReport> { VisitorsToOrdersReport(get(), get(), get(), get()) }

    // transitioner and externalScope are taken from the definition parameters by type, so the
    // caller must supply both. Everything else comes from the container.
    factory<DefaultStateProvider> { params ->
        DefaultStateProvider(
            metricsEngine = get(),
            milestoneEvaluator = get(),
            analytics = get(),
            shareReportHandler = get(),
            transitioner = params.get(),
            externalScope = params.get(),
            cache = get(),
            config = get()
        )
    }

    // Like any single, the context passed on the first lookup is kept. Contexts passed later are
    // ignored.
    single<ApiServiceFactory> { params ->
        ApiServiceFactory(
            context = params.get(),
            configFlow = get()
        )
    }
    single<RemoteReportRepository> {
        RemoteReportRepository(
            apiServiceFactory = get(),
            reportCache = get(),
            metricsFilter = get()
        )
    }

    single<UpdateLoader> {
        UpdateLoader(
            analytics = get(),
            reportRepo = get(),
            metricsFilter = get()
        )
    }

    factory { DefaultFilterState(get(), get(), get(), get(), get()) }
    single<PeriodRangeCalculator> {
        PeriodRangeCalculator()
    }
    single<DateRangeFormatter> {
        DateRangeFormatter(
            dateFormatter = get()
        )
    }
    // Forwards this factory's own parameters to the api lookup, so whatever the caller passes here
    // also reaches the api definition.
    factory<PeriodDataSource> { params ->
        PeriodDataSource(
            api = get { params },
            projectPrefs = get()
        )
    }
    single<MetricsSummaryService> {
        MetricsSummaryService(
            rangeCalculator = get(),
            metricRepository = get(),
            dateResolver = get(),
            engine = get(),
            dataSource = get(),
            dateFormatter = get()
        )
    }
    factory { StatsViewModel(get()) }
    single<OverviewData> {
        OverviewData(
            dataSourceFactory = get()
        )
    }
    factory{
        ReportsPeriodPresenter(
            repository = get(),
            formatter = get(),
            dateCalculator = get(),
            analytics = get(),
            settings = get(),
            filter = get()
        )
    }
}
