/*
 * Drives a paged report screen in which step 0 is the chosen period and each higher step is the
 * period just before the previous one. selectPeriod, startLoading (reached through
 * restoreSavedRange) and selectStep all run through launchJob, which keeps one IO coroutine alive
 * at a time. Each of them sets selectedRange and the ranges list, then calls applyRangeAt, which
 * leads on to checkPreviousPeriod, loadReport, showStats, loadDetails and loadComparison. Per-step
 * results live in parallel LiveData lists indexed by step, where Result2.Failure(NULL) marks a
 * slot that isn't loaded yet. These lists are mutated in place off the main thread and reposted,
 * and every loader returns early while selectedRange is null.
 */
package app.reports.timerange

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.LoadState
import app.core.result.Result2
import reports.DataStoreSource
import app.datefilter.DateEssential
import app.datefilter.DateRangePeriod
import app.datefilter.TimeRange
import datesplit.DateHelper
import datesplit.DateRangeSplitter
import app.di10.AppResources
import app.di10.ReportPeriodTracker
import app.perf.ReportLoadTrace
import app.prefs.proto.WrappedProtoMessage
import reports.format.DateFormatter
import reports.format.OrderDatesRepository
import reports.format.ReportsValueFormatter
import sync.StaleAwareFetcher
import app.charts.AvailabilityState
import app.charts.ChartRange
import app.reports.view.ReportsChartHelper.updateItem as setItemAt
import app.resources.AppPlurals
import app.resources.StringResources
import app.search.ViewUtils
import app.setup.state.SetupStateStore
import app.setup.state.StarterSitePreferences
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.google.android.gms.internal.measurement.y6_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import org.joda.time.Hours
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.TimeZone

/**
 * ViewModel for the reports/analytics screen.
 */
class ReportsViewModel(
    private val repository: OrderDatesRepository,
    staleAwareFetcher: StaleAwareFetcher,
    private val chartItemMapper: ViewUtils,
    private val dateFormatter: DateFormatter,
    private val textFormatter: ReportsValueFormatter,
    private val settings: DateEssential,
    private val starterPreferences: SetupStateStore,
    val dataStoreSource: DataStoreSource,
    val periodTracker: ReportPeriodTracker,
) : ViewModel() {

    // --- Loading trace ---
    var activeTimer: ReportLoadTrace? = null

    // --- Selected range ---
    var selectedRange: TimeRange? = null

    var hasPendingUpdate = false

    // While set, the detail pager keeps its page when a step is restored.
    var isNavigationLocked = false

    /**
     * Identity of the running load. launchJob drops a new request equal to it, and the id is
     * cleared when that job completes.
     */
    private var currentJobId: JobId? = null
    /**
     * The one coroutine started by launchJob. A newer request cancels it.
     */
    private var loadJob: Job? = null

    // --- Flag for forced reload ---
    var forceReload = false

    // --- Date calculator with injected preferences ---
    val timeRangeCalculator = DateHelper(staleAwareFetcher, repository, textFormatter, dateFormatter, DateRangeSplitter(settings), settings)

    // --- Ranges holder, one range per step ---
    internal val ranges: MutableList<TimeRange> = Collections.synchronizedList(ArrayList())

    // --- Currently selected index ---
    val selectedPosition = MutableLiveData<Int>()

    // --- Report items list ---
    val reportItems = MutableLiveData<MutableList<Result2<ChartRange>>>()

    // --- Chart axis labels ---
    val axisLabels = MutableLiveData<MutableList<Result2<List<String>>>>()

    // --- Report details (detailed data per item) ---
    val reportDetails = MutableLiveData<MutableList<Result2<List<ChartRange>>>>()

    // --- Availability state per item ---
    val availability = MutableLiveData<MutableList<Result2<AvailabilityState>>>()

    // --- Changes against the previous period ---
    val visitorsChangeText = MutableLiveData<MutableList<Result2<String>>>()
    /**
     * For each metric, the ...Text list holds textFormatter's accessibility label and the ...Value
     * list the visible change string. loadComparison sets both at the step's index, or sets empty
     * strings when there is no comparison.
     */
    val visitorsChangeValue = MutableLiveData<MutableList<Result2<String>>>()
    val ordersChangeText = MutableLiveData<MutableList<Result2<String>>>()
    val ordersChangeValue = MutableLiveData<MutableList<Result2<String>>>()
    val revenueChangeText = MutableLiveData<MutableList<Result2<String>>>()
    val revenueChangeValue = MutableLiveData<MutableList<Result2<String>>>()

    // --- Load state per item ---
    val orderStatuses = MutableLiveData<MutableList<Result2<LoadState>>>()

    // --- Period labels ---
    val periodTitle = MutableLiveData<Result2<String>>()
    /**
     * From/to date strings for the step. They are a Success only when applyRangeAt shows dates (a
     * custom period, or any step above 0), and Failure(NULL) otherwise.
     */
    val periodLabels = MutableLiveData<Result2<Pair<String, String>>>()

    // --- Period text ---
    val periodText = MutableLiveData<String>()

    // --- Selected period labels ---
    val selectedPeriodLabels = MutableLiveData<Pair<String, String>>()

    /**
     * String resource of the period's name. It is a Success only at step 0 of a non-custom period,
     * which makes it the complement of periodTitle and periodLabels.
     */
    val periodNameRes = MutableLiveData<Result2<Int>>()

    // --- Event flows ---
    val errorEvent = MutableLiveData<Result2.Failure.ErrorType>()

    // --- Visibility ---
    val loadingVisible = MutableLiveData<Boolean>()
    /**
     * Posted by setNoDataVisible with the negation of its emptiness test. Going by the code, true
     * means the step's stats are not empty.
     */
    val noDataVisible = MutableLiveData<Boolean>()

    /**
     * Recomputed whenever loadingVisible or noDataVisible changes. How the two flags combine is up
     * to the two observer classes.
     */
    val canNavigate: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { mediator ->
        mediator.addSource(loadingVisible, CombinedFlagObserver(mediator, this))
        mediator.addSource(noDataVisible, OtherFlagObserver(mediator, this))
    }

    /**
     * periodReady, hasOrders, hasData and statsLoaded are posted once, in startLoading, after the
     * lifetime stats load.
     */
    val periodReady = MutableLiveData<Boolean>()
    val hasOrders = MutableLiveData<Boolean>()
    val hasData = MutableLiveData<Boolean>()
    val statsLoaded = MutableLiveData<Boolean>()
    /**
     * Posted by checkPreviousPeriod: true when the period before the shown step has data.
     */
    val hasPrevious = MutableLiveData<Boolean>()
    /**
     * Posted by applyRangeAt. It is false only at step 0, since no later period exists.
     */
    val hasNext = MutableLiveData<Boolean>()

    // --- Step restored from the saved preferences ---
    val restoredStep = MutableLiveData<Int>()

    val stepCount = MutableLiveData<Int>()
    val stepCountChart = MutableLiveData<Int>()

    // --- Stats ---
    val productViewsPercent = MutableLiveData<Int>()
    val productViewsText = MutableLiveData<String>()
    val checkoutsPercent = MutableLiveData<Int>()
    val checkoutsText = MutableLiveData<String>()
    /**
     * Posted by loadDetails, not showStats, so it updates only after the breakdown decision.
     */
    val viewedProductsRevenue = MutableLiveData<String>()
    val cartAddsPercent = MutableLiveData<Int>()
    val cartAddsText = MutableLiveData<String>()
    val ordersPercent = MutableLiveData<Int>()
    val placedOrdersText = MutableLiveData<String>()
    val ordersReceivedText = MutableLiveData<String>()
    val viewedProductsText = MutableLiveData<String>()

    /**
     * Set to false by selectPeriod. It is set to true only on loadDetails' breakdown path, so
     * ranges without a breakdown leave it unchanged.
     */
    val isStatsLoaded = MutableLiveData<Boolean>()

    // --- Posted whenever the ranges list changes ---
    val completedEvent = MutableLiveData<Unit>()

    init {
        // Runs for the ViewModel's lifetime, because viewModelScope cancels it when the ViewModel
        // is cleared.
        viewModelScope.launch { ObserveFlowSuspend(this@ReportsViewModel).observe() }
    }

    // Shows the stored range of the given step, then loads its neighbours and report.
    internal suspend fun applyRangeAt(position: Int) {
        // Callers set selectedRange before calling this. Without it, nothing is stored or posted.
        val range: TimeRange = selectedRange ?: return

        // Step 0 is the newest period, so it is the only step with nothing after it.
        hasNext.postValue(position != 0)
        val store = starterPreferences
        store.timeRange = range
        val editor = store.prefs.edit()
        // This key is the one restoreSavedRange reads back. commit writes synchronously, which
        // this IO coroutine allows, so the value is stored before onPropertyChanged fires.
        editor.putInt("time_range_position_preferences", position)
        editor.commit()
        // Listeners are notified only after commit, so the step index is already written when they
        // react.
        store.onPropertyChanged(store::timeRange)

        // Sub-range for this step, derived from the selected range. It feeds the labels, the
        // ranges list and the loaders below.
        val chartRange = timeRangeCalculator.rangeAt(range, position)

        val timeRange = selectedRange
        if (timeRange != null) {
            // Moves a date by the difference between the shop's and the device's time zone
            fun toShopTime(chart: Date): Date {
                // The offset is taken at the chart date. Example: shop
                // at UTC+3 and device at UTC+1 gives 10800000 - 3600000, so the date moves forward
                // by 7200000 ms (2 hours).
                val shopOffset = DateTimeZone.forTimeZone(settings.timeZone).getOffset(chart.time)
                val localOffset = DateTimeZone.forTimeZone(TimeZone.getDefault()).getOffset(chart.time)
                return Date(chart.time + (shopOffset - localOffset))
            }

            // Only the day label uses shop-time dates. fromAndTo below formats the raw chart
            // dates.
            val fromLocal = toShopTime(chartRange.fromDate)
            val toLocal = toShopTime(chartRange.toDate)

            val dayLabel: String = dateFormatter.formatDateRange(fromLocal, toLocal)

            val fromAndTo: Pair<String, String> = Pair(
                dateFormatter.formatDateOrDay(chartRange.fromDate),
                dateFormatter.formatDateOrDay(chartRange.toDate),
            )

            // At step 0, a named period shows its name (such as "this month") instead of dates.
            // Custom periods and earlier steps show dates. The unused fields get Failure(NULL), so
            // exactly one of the two forms carries a value.
            if (position == 0 && timeRange.period != DateRangePeriod.CUSTOM) {
                periodTitle.postValue(Result2.Failure(Result2.Failure.ErrorType.NULL))
                periodLabels.postValue(Result2.Failure(Result2.Failure.ErrorType.NULL))

                // The CUSTOM branch can't be reached under the condition above.
                val periodLabelRes: Int = when (timeRange.period) {
                    DateRangePeriod.LIFETIME -> StringResources.period_lifetime
                    DateRangePeriod.THIS_YEAR -> StringResources.period_this_year
                    DateRangePeriod.THIS_MONTH -> StringResources.period_this_month
                    DateRangePeriod.THIS_WEEK -> StringResources.period_week
                    DateRangePeriod.TODAY -> StringResources.period_today
                    DateRangePeriod.LAST_SEVEN_DAYS -> StringResources.period_seven_days
                    DateRangePeriod.LAST_THIRTY_DAYS -> StringResources.period_thirty_days
                    DateRangePeriod.CUSTOM -> StringResources.dashboard_period_custom
                }

                periodNameRes.postValue(Result2.Success(periodLabelRes))
            } else {
                periodNameRes.postValue(Result2.Failure(Result2.Failure.ErrorType.NULL))
                periodTitle.postValue(Result2.Success(dayLabel))
                periodLabels.postValue(Result2.Success(fromAndTo))
            }

            // Posted in both cases, so the plain text and the pair always follow the current step.
            periodText.postValue(dayLabel)
            selectedPeriodLabels.postValue(fromAndTo)
        }

        // Null when ranges has no entry at position yet. PeriodListSetter receives it together
        // with the freshly computed range.
        val loadedRange = ranges.getOrNull(position)
        updateRanges(PeriodListSetter(loadedRange, position, chartRange))

        // Inserts a Failure(NULL) slot at position in each list and shifts later entries. Example:
        // [A, B] with position 1 becomes [A, NULL, B]. add throws IndexOutOfBoundsException when
        // the list is shorter than position, for example size 1 and position 3. The catch then
        // records the error and rebuilds every list with position + 1 slots.
        try {
            insertPlaceholder(reportItems, position)
            insertPlaceholder(reportDetails, position)
            insertPlaceholder(axisLabels, position)
            insertPlaceholder(availability, position)
            insertPlaceholder(visitorsChangeText, position)
            insertPlaceholder(visitorsChangeValue, position)
            insertPlaceholder(ordersChangeText, position)
            insertPlaceholder(ordersChangeValue, position)
            insertPlaceholder(revenueChangeText, position)
            insertPlaceholder(revenueChangeValue, position)
            insertPlaceholder(orderStatuses, position)
        } catch (e: IndexOutOfBoundsException) {
            NonFatalExceptionsManager.recordNonFatal(e)
            setLoadingPlaceholders(position)
        }

        checkPreviousPeriod(position)
        loadReport(position)
    }

    /**
     * value returns only what has reached the main thread. A list posted a moment earlier may not
     * be visible yet, and a null value yields a one-slot list whatever the position.
     */
    private fun <T> insertPlaceholder(liveData: MutableLiveData<MutableList<Result2<T>>>, position: Int) {
        if (liveData.value == null) {
            liveData.postValue(createPlaceholderList(1))
        } else {
            liveData.value?.add(position, Result2.Failure(Result2.Failure.ErrorType.NULL))
            // The list was changed in place, so the same instance is posted again to notify
            // observers.
            liveData.postValue(liveData.value)
        }
    }

    // --- Helpers ---
    private fun <T> createPlaceholderList(size: Int): MutableList<Result2<T>> {
        val list = ArrayList<Result2<T>>(size)
        for (i in 0 until size) {
            list.add(Result2.Failure(Result2.Failure.ErrorType.NULL))
        }
        // Wrapped so that each single add, set or get is synchronized, because these lists are
        // changed from IO coroutines.
        return Collections.synchronizedList(list)
    }

    /**
     * Used at step 0. The loaders then add or insert the first entry themselves.
     */
    private fun <T> createEmptyList(): MutableList<Result2<T>> = Collections.synchronizedList(ArrayList())

    // Finds out whether the period before the given step has data.
    private suspend fun checkPreviousPeriod(step: Int) {
        val range: TimeRange = selectedRange ?: return
        // Higher steps are earlier periods, so step + 1 is the period right before this one.
        val nextStep = step + 1
        val helper = timeRangeCalculator
        // Nothing comes before the lifetime range, so no query is made.
        val result: Result2<Boolean> = if (range.period == DateRangePeriod.LIFETIME) {
            Result2.Success(false)
        } else {
            // Chooses the helper function that maps the selected range and a step index to that
            // step's range. Periods not listed here, such as CUSTOM, fall back to
            // getTimeRangeByStep.
            val rangeForStep: (TimeRange, Int) -> TimeRange = when (range.period) {
                DateRangePeriod.TODAY -> helper::getTimeRangeForToday
                DateRangePeriod.THIS_WEEK -> helper::getTimeRangeForThisWeek
                DateRangePeriod.THIS_MONTH -> helper::getTimeRangeForThisMonth
                DateRangePeriod.THIS_YEAR -> helper::getTimeRangeForThisYear
                DateRangePeriod.LAST_SEVEN_DAYS -> helper::getTimeRangeForLastSevenDays
                DateRangePeriod.LAST_THIRTY_DAYS -> helper::getTimeRangeForLastThirtyDays
                else -> helper::getTimeRangeByStep
            }
            helper.hasData { rangeForStep(range, nextStep) }
        }

        // On failure the error is posted and hasPrevious, ranges and the comparison texts stay as
        // they were.
        if (result !is Result2.Success) {
            errorEvent.postValue((result as Result2.Failure).errorType)
            return
        }
        hasPrevious.postValue(result.value)
        // When earlier data exists, its range is stored at step + 1. loadComparison reads it from
        // there later, when loadDetails calls it with the step's stats.
        if (result.value) {
            val previousStep = step + 1
            val previousRange = timeRangeCalculator.rangeAt(range, previousStep)
            val loaded = ranges.getOrNull(previousStep)
            updateRanges(PeriodListUpdater(loaded, step, previousRange))
            return
        }
        // Passing null stats clears all six change strings at this step to empty Success values.
        loadComparison(step, null)
    }

    private suspend fun showStats(step: Int, result: Result2.Success<ChartRange>) {
        val stats = result.value
        productViewsPercent.postValue(timeRangeCalculator.barPercent(stats.productViews, stats))
        productViewsText.postValue(textFormatter.formatPlain(stats.productViewsAmount))
        val checkouts = stats.checkouts
        checkoutsPercent.postValue(
            if (checkouts == 0) 0 else if (checkouts > stats.revenue) 100 else timeRangeCalculator.barPercent(checkouts, stats),
        )
        checkoutsText.postValue(textFormatter.formatCompact(stats.checkoutsAmount))
        cartAddsPercent.postValue(timeRangeCalculator.barPercent(stats.cartAdds, stats))
        cartAddsText.postValue(textFormatter.formatPlain(stats.cartAddsAmount))
        val orders = stats.orders
        ordersPercent.postValue(timeRangeCalculator.barPercent(orders, stats))

        val visitors = stats.visitors
        // Conversion is orders / visitors × 100, truncated. Example: 3 orders and 40 visitors give
        // 7.5, shown as 7. Zero visitors would make the Double division infinite, so that case
        // gives 0 with no orders and 100 otherwise.
        val percent = if (visitors != 0) {
            (orders.toDouble() / visitors * 100).toInt()
        } else if (orders == 0) {
            0
        } else {
            100
        }
        val resources = AppResources.current
        placedOrdersText.postValue(
            resources.strings.getString(
                StringResources.reports_placed_orders_pattern,
                "percent" to percent,
                "revenue" to stats.ordersAmount,
            ),
        )
        // An empty string is posted instead of a "0 orders" plural.
        if (orders == 0) {
            ordersReceivedText.postValue("")
        } else {
            ordersReceivedText.postValue(resources.strings.getPluralFormattedString(AppPlurals.reports_orders_received_pattern, orders, "count"))
        }
        val viewedProducts = stats.viewedProducts
        // Same rule as orders: no viewed products gives an empty string.
        if (viewedProducts == 0) {
            viewedProductsText.postValue("")
        } else {
            viewedProductsText.postValue(
                resources.strings.getPluralStringWithArgs(
                    AppPlurals.reports_viewed_products_pattern,
                    "count",
                    viewedProducts,
                    "revenue" to stats.viewedProductsAmount,
                ),
            )
        }

        // Stats are only collected from a certain date on
        val current = result.value
        val statsStart = DateHelper.statsAvailableFrom
        // Example: a stats start date after the period's end gives NOT_AVAILABLE. A start date
        // between the period's start and end gives PARTIALLY_AVAILABLE. A start on or before the
        // period's start gives AVAILABLE.
        val availabilityResult: Result2.Success<AvailabilityState> = if (statsStart.isAfter(current.end.time)) {
            Result2.Success(AvailabilityState.NOT_AVAILABLE)
        } else if (statsStart.isAfter(current.start.time)) {
            Result2.Success(AvailabilityState.PARTIALLY_AVAILABLE)
        } else {
            Result2.Success(AvailabilityState.AVAILABLE)
        }
        setItemAt(availability, availabilityResult, step)
        // The chart breakdown, comparison and DONE status are handled next, after availability is
        // stored.
        loadDetails(step, result)
    }

    /**
     * Replaces every per-step list with a new instance. Index 0 gives empty lists plus a single
     * LOADING status. Any other index gives index + 1 Failure(NULL) slots and index + 1 LOADING
     * statuses. Example: index 2 gives three slots in each list.
     */
    fun setLoadingPlaceholders(index: Int) {
        if (index == 0) {
            reportItems.postValue(createEmptyList())
            reportDetails.postValue(createEmptyList())
            axisLabels.postValue(createEmptyList())
            availability.postValue(createEmptyList())
            visitorsChangeText.postValue(createEmptyList())
            visitorsChangeValue.postValue(createEmptyList())
            ordersChangeText.postValue(createEmptyList())
            ordersChangeValue.postValue(createEmptyList())
            revenueChangeText.postValue(createEmptyList())
            revenueChangeValue.postValue(createEmptyList())
            orderStatuses.postValue(Collections.synchronizedList(mutableListOf<Result2<LoadState>>(Result2.Success(LoadState.LOADING))))
        } else {
            val size = index + 1
            reportItems.postValue(createPlaceholderList(size))
            reportDetails.postValue(createPlaceholderList(size))
            axisLabels.postValue(createPlaceholderList(size))
            availability.postValue(createPlaceholderList(size))
            visitorsChangeText.postValue(createPlaceholderList(size))
            visitorsChangeValue.postValue(createPlaceholderList(size))
            ordersChangeText.postValue(createPlaceholderList(size))
            ordersChangeValue.postValue(createPlaceholderList(size))
            revenueChangeText.postValue(createPlaceholderList(size))
            revenueChangeValue.postValue(createPlaceholderList(size))
            orderStatuses.postValue(Collections.synchronizedList(MutableList<Result2<LoadState>>(size) { Result2.Success(LoadState.LOADING) }))
        }
    }

    /**
     * A null range is traced and keyed as LIFETIME. Lifetime stats always load first to set the
     * overall flags. After that, the given range and step are restored when both are present, and
     * otherwise the lifetime range is shown at step 0.
     */
    fun startLoading(range: TimeRange?, step: Int?) {
        val period = range?.period ?: DateRangePeriod.LIFETIME
        val timer = ReportLoadTrace(period.name)
        timer.trace.start()
        activeTimer = timer
        launchJob(JobId(period, step)) {
            val lifetime = repository.resolvePeriod(DateRangePeriod.LIFETIME)
            if (lifetime !is Result2.Success) {
                errorEvent.postValue((lifetime as Result2.Failure).errorType)
                return@launchJob
            }
            val lifetimeRange = lifetime.value
            // selectedRange holds the lifetime range until a restored range replaces it below.
            selectedRange = lifetimeRange
            // forceReload passes through to the loader. loadDetails resets it at the end of the
            // load.
            val result = timeRangeCalculator.loadStats(lifetimeRange, 0, forceReload)
            if (result is Result2.Success) {
                val ordersFound = result.value.orders > 0
                val visitorsFound = result.value.visitors > 0
                hasOrders.postValue(ordersFound)
                statsLoaded.postValue(true)
                // True when the shop has had any orders or any visitors over its lifetime.
                hasData.postValue(ordersFound || visitorsFound)
                periodReady.postValue(true)
                if (range != null && step != null) {
                    selectedRange = range
                    updateRanges { list ->
                        list.clear()
                        // Fills ranges for steps 0 through step inclusive. Example: step 2 stores
                        // three ranges, so the neighbours of the restored step exist.
                        for (i in 0..step) {
                            list.add(i, timeRangeCalculator.rangeAt(range, i))
                        }
                    }
                    setLoadingPlaceholders(step)
                    restoredStep.postValue(step)
                    selectedPosition.postValue(step)
                    // Runs inside the IO job, so everything it posts goes through postValue.
                    applyRangeAt(step)
                } else {
                    // This is the lifetime range set above.
                    val current = selectedRange
                    if (current != null) {
                        updateRanges { list ->
                            list.clear()
                            list.add(current)
                        }
                        setLoadingPlaceholders(0)
                        selectedPosition.postValue(0)
                        applyRangeAt(0)
                    }
                }
            } else {
                errorEvent.postValue((result as Result2.Failure).errorType)
            }
        }
    }

    /**
     * When a saved range exists, it is restored with its saved step (0 if none was stored). With
     * nothing saved, a fresh lifetime load starts only when keepCurrent is false, and otherwise
     * the call does nothing.
     */
    fun restoreSavedRange(keepCurrent: Boolean) {
        val setupPrefs: StarterSitePreferences = starterPreferences
        if (setupPrefs.prefs.contains("time_range_preferences")) {
            startLoading(setupPrefs.timeRange, setupPrefs.prefs.getInt("time_range_position_preferences", 0))
        } else if (!keepCurrent) {
            // Nothing saved — start fresh
            startLoading(null, null)
        }
    }

    fun launchJob(jobId: JobId, block: suspend CoroutineScope.() -> Unit) {
        // The same request is already running
        if (jobId == currentJobId) return
        val existingJob = loadJob
        if (existingJob != null && existingJob.isActive) {
            // Cancellation is cooperative, so the old coroutine stops at its next suspension
            // point.
            loadJob?.cancel()
        }
        currentJobId = jobId
        // Loads run on Dispatchers.IO, which is why every result is sent with postValue.
        val job = viewModelScope.launch(Dispatchers.IO, block = block)
        loadJob = job
        // The id is cleared only if this job is still the current one. Otherwise a cancelled job
        // finishing late would erase the id of its replacement.
        job.invokeOnCompletion { if (loadJob === job) currentJobId = null }
    }

    /**
     * All changes to ranges go through here, so completedEvent fires after each. The list calls
     * inside update are synchronized one at a time, not as a whole.
     */
    fun updateRanges(update: (MutableList<TimeRange>) -> Unit) {
        update(ranges)
        completedEvent.postValue(Unit)
    }

    fun selectPeriod(period: DateRangePeriod) {
        // Start loading trace
        val timer = ReportLoadTrace(period.name)
        timer.trace.start()
        // loadDetails stops this trace at the end of the load.
        activeTimer = timer

        // Track period change in analytics
        val previousType = selectedRange?.period
        periodTracker.onPeriodChanged(previousType, period)

        // The step is null, so this id never equals selectStep's id for the same period, even at
        // step 0.
        launchJob(JobId(period, null)) {
            val result = repository.resolvePeriod(period)
            if (result is Result2.Success) {
                val timeRange = result.value
                selectedRange = timeRange
                isStatsLoaded.postValue(false)

                // The lists are reset before ranges, so applyRangeAt inserts into empty lists at
                // slot 0.
                setLoadingPlaceholders(0)

                updateRanges { list ->
                    list.clear()
                    list.add(0, timeRange)
                }

                selectedPosition.postValue(0)
                applyRangeAt(0)
            } else {
                errorEvent.postValue((result as Result2.Failure).errorType)
            }
        }
    }

    fun refreshCurrentReport() {
        val range = selectedRange ?: return
        // Uses the main-thread value of selectedPosition. If nothing has been selected yet,
        // nothing is posted.
        val position = selectedPosition.value
        if (position != null) {
            val stepRange = timeRangeCalculator.rangeAt(range, position)
            // Only posts the step's range to chartItemMapper. No stats are reloaded here.
            chartItemMapper.post(WrappedProtoMessage(stepRange))
        }
    }

    private suspend fun loadDetails(step: Int, result: Result2.Success<ChartRange>) {
        val range: TimeRange = selectedRange ?: return
        val helper = timeRangeCalculator
        val stepRange = helper.rangeAt(range, step)
        // Ranges shorter than two days have no breakdown
        if (stepRange.period == DateRangePeriod.TODAY ||
            Hours.hoursBetween(
                helper.toDateTime(stepRange.fromDate).withTimeAtStartOfDay(),
                helper.toDateTime(stepRange.toDate).withTime(23, 59, 59, 999),
            ).hours < 48
        ) {
            // The short branch posts false and the breakdown branch posts true.
            loadingVisible.postValue(false)
            loadComparison(step, result.value)
            viewedProductsRevenue.postValue(textFormatter.formatCompact(result.value.viewedProductsAmount))
            // loadReport changed reportItems in place, so the same list is posted again to notify
            // observers.
            reportItems.postValue(reportItems.value)
            setItemAt(orderStatuses, Result2.Success(LoadState.DONE), step)
        } else {
            // There are four cases. With no details list, a new list holding only this breakdown
            // is posted. With no slot at the step, the breakdown is added there, and a Failure
            // slot is replaced by it. An existing Success is kept and nothing reloads. If the
            // breakdown fails, axis labels, details and comparison are skipped, but the status
            // still becomes DONE.
            if (reportDetails.value == null) {
                val loaded = helper.loadBreakdown(range, step, forceReload)
                if (loaded is Result2.Success) {
                    updateAxisLabels(step)
                    loadComparison(step, result.value)
                    reportItems.postValue(reportItems.value)
                    reportDetails.postValue(Collections.synchronizedList(mutableListOf<Result2<List<ChartRange>>>(loaded)))
                }
            } else {
                val existing = reportDetails.value?.getOrNull(step)
                if (existing == null) {
                    val loaded = helper.loadBreakdown(range, step, forceReload)
                    if (loaded is Result2.Success) {
                        updateAxisLabels(step)
                        loadComparison(step, result.value)
                        reportDetails.value?.add(step, loaded)
                        reportItems.postValue(reportItems.value)
                        reportDetails.postValue(reportDetails.value)
                    }
                } else if (existing is Result2.Failure) {
                    val loaded = helper.loadBreakdown(range, step, forceReload)
                    if (loaded is Result2.Success) {
                        updateAxisLabels(step)
                        loadComparison(step, result.value)
                        reportDetails.value?.set(step, loaded)
                        reportItems.postValue(reportItems.value)
                        reportDetails.postValue(reportDetails.value)
                    }
                }
            }
            viewedProductsRevenue.postValue(textFormatter.formatCompact(result.value.viewedProductsAmount))
            setItemAt(orderStatuses, Result2.Success(LoadState.DONE), step)
            isStatsLoaded.postValue(true)
            loadingVisible.postValue(true)
        }
        // The forced reload covers this one load only. The trace also stops here, which the early
        // return above never reaches.
        forceReload = false
        activeTimer?.trace?.stop()
        activeTimer = null
    }

    fun selectStep(step: Int) {
        val range: TimeRange = selectedRange ?: return
        // The id includes the step, so repeated requests for the same step are dropped while the
        // first one is still running.
        launchJob(JobId(range.period, step)) {
            selectedPosition.postValue(step)
            applyRangeAt(step)
        }
    }

    private fun updateAxisLabels(step: Int) {
        val range: TimeRange = selectedRange ?: return
        val helper = timeRangeCalculator
        val stepRange = helper.rangeAt(range, step)
        // Splits the step's range into parts, and each part gets one axis label.
        val parts: List<TimeRange> = helper.splitter.splitRange(stepRange).value
        val labels = axisLabels.value
        val locale = dateFormatter.locale
        // The formatters use the formatter's locale and the device's default time zone, since no
        // zone is set on them.
        val dayFormat = SimpleDateFormat("EEE", locale)
        val dateFormat = SimpleDateFormat("MMM d", locale)
        val monthFormat = SimpleDateFormat("MMM", locale)
        val yearFormat = SimpleDateFormat("yyyy", locale)
        val splitType = helper.splitter.classify(stepRange)
        val texts = parts.map { part ->
            when (splitType) {
                DateRangeSplitter.SplitMode.YEARS -> yearFormat.format(part.fromDate)
                // Only the first letter of the month abbreviation is kept. Example: "Jan" becomes
                // "J".
                DateRangeSplitter.SplitMode.MONTHS -> monthFormat.format(part.fromDate)[0].toString()
                DateRangeSplitter.SplitMode.WEEKS,
                DateRangeSplitter.SplitMode.LAST_THIRTY_DAYS -> dateFormat.format(part.fromDate)
                DateRangeSplitter.SplitMode.DAYS -> dayFormat.format(part.fromDate)
                // Ranges that aren't split get an empty label for each part.
                DateRangeSplitter.SplitMode.NO_SPLIT -> ""
            }
        }
        val result = Result2.Success(texts)
        // With no list, a new list holding only these labels is posted. Otherwise a missing slot
        // is added at step (add needs step to be at most the list's size), a Failure is replaced,
        // and existing labels are kept. The same list is then posted again.
        if (labels == null) {
            axisLabels.postValue(Collections.synchronizedList(mutableListOf<Result2<List<String>>>(result)))
        } else {
            val existing = labels.getOrNull(step)
            if (existing == null) {
                labels.add(step, result)
            } else if (existing is Result2.Failure) {
                labels.set(step, result)
            }
            axisLabels.postValue(labels)
        }
    }

    fun setNoDataVisible(x: Result2.Success<ChartRange>) {
        // The step counts as empty only when the revenue check passes and visitors are zero.
        val isEmpty = y6_2.c(x.value.revenue) && x.value.visitors == 0
        noDataVisible.postValue(!isEmpty)
    }

    /**
     * A non-Failure slot is shown from the cache without reloading. A Failure slot is reloaded and
     * overwritten, and a missing slot is loaded and inserted at step. With no list at all, a new
     * list holding this one result is posted. After any Success, showStats and setNoDataVisible
     * run.
     */
    private suspend fun loadReport(step: Int) {
        val range: TimeRange = selectedRange ?: return

        try {
            if (reportItems.value != null) {
                val existing = reportItems.value?.getOrNull(step)
                if (existing != null) {
                    if (existing !is Result2.Failure) {
                        // Already loaded
                        val cached = reportItems.value?.get(step) as Result2.Success<ChartRange>
                        showStats(step, cached)
                        setNoDataVisible(cached)
                        return
                    }
                    setItemAt(orderStatuses, Result2.Success(LoadState.LOADING), step)
                    val result = timeRangeCalculator.loadStats(range, step, forceReload)
                    // On failure the method returns and the step's status stays LOADING.
                    if (result !is Result2.Success) return
                    reportItems.value?.set(step, result)
                    showStats(step, result)
                    setNoDataVisible(result)
                    return
                }
                setItemAt(orderStatuses, Result2.Success(LoadState.LOADING), step)
                val result = timeRangeCalculator.loadStats(range, step, forceReload)
                if (result !is Result2.Success) return
                reportItems.value?.add(step, result)
                showStats(step, result)
                setNoDataVisible(result)
                return
            }
            setItemAt(orderStatuses, Result2.Success(LoadState.LOADING), step)
            val result = timeRangeCalculator.loadStats(range, step, forceReload)
            if (result !is Result2.Success) return
            reportItems.postValue(Collections.synchronizedList(mutableListOf<Result2<ChartRange>>(result)))
            showStats(step, result)
            setNoDataVisible(result)
        } catch (e: IndexOutOfBoundsException) {
            NonFatalExceptionsManager.recordNonFatal(e)
            // The lists are rebuilt with step + 1 slots and the load is tried again. postValue sets
            // them on the main thread, so the retry first waits for a turn of it to read them.
            setLoadingPlaceholders(step)
            withContext(Dispatchers.Main) {}
            loadReport(step)
        }
    }

    // Compares the stats of a step with the period right before it.
    private suspend fun loadComparison(step: Int, stats: ChartRange?) {
        // This is the range that checkPreviousPeriod stored at step + 1. Without it, there is
        // nothing to compare and every change string becomes empty.
        val previousRange = ranges.getOrNull(step + 1)
        val previous: Result2<ChartRange>? = if (previousRange == null) {
            null
        } else {
            timeRangeCalculator.loadStats(previousRange, 0, forceReload)
        }
        val hasPreviousStats = previous is Result2.Success

        // Each metric needs both a successful earlier result and this step's stats. Null stats, as
        // passed by checkPreviousPeriod, clear all three metrics.
        if (hasPreviousStats && stats != null) {
            val previousStats = previous.value
            val change = timeRangeCalculator.changePercent(stats.visitors, previousStats.visitors)
            // Visitors and orders show the earlier raw count. Revenue below shows the earlier
            // formatted amount and uses its own percent function.
            val value = previousStats.visitors.toString()
            setItemAt(visitorsChangeText, textFormatter.buildPercentAccessibilityLabel(change, value), step)
            setItemAt(visitorsChangeValue, textFormatter.buildPercentChange(change, value), step)
        } else {
            setItemAt(visitorsChangeText, Result2.Success(""), step)
            setItemAt(visitorsChangeValue, Result2.Success(""), step)
        }

        if (hasPreviousStats && stats != null) {
            val previousStats = previous.value
            val change = timeRangeCalculator.changePercent(stats.orders, previousStats.orders)
            val value = previousStats.orders.toString()
            setItemAt(ordersChangeText, textFormatter.buildPercentAccessibilityLabel(change, value), step)
            setItemAt(ordersChangeValue, textFormatter.buildPercentChange(change, value), step)
        } else {
            setItemAt(ordersChangeText, Result2.Success(""), step)
            setItemAt(ordersChangeValue, Result2.Success(""), step)
        }

        if (hasPreviousStats && stats != null) {
            val previousStats = previous.value
            val change = timeRangeCalculator.revenueChangePercent(stats.revenue, previousStats.revenue)
            setItemAt(revenueChangeText, textFormatter.buildPercentAccessibilityLabel(change, previousStats.revenueAmount), step)
            setItemAt(revenueChangeValue, textFormatter.buildPercentChange(change, previousStats.revenueAmount), step)
        } else {
            setItemAt(revenueChangeText, Result2.Success(""), step)
            setItemAt(revenueChangeValue, Result2.Success(""), step)
        }
    }

    /**
     * Being a data class, two ids are equal when both period and step match. launchJob relies on
     * this to drop a duplicate request. Example: JobId(TODAY, 1) equals a second JobId(TODAY, 1),
     * but not JobId(TODAY, null).
     */
    data class JobId(
        val period: DateRangePeriod,
        val step: Int?,
    )
}
