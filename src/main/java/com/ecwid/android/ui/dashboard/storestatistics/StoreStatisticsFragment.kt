/*
 * Shows store statistics as a revenue line chart and an orders bar chart, and lets the user pick
 * the report period. On start it attaches the presenter, reuses or creates the shared state in the
 * store's state holder and asks the presenter to refresh; on stop it detaches the presenter.
 * Picking a preset period or a custom range updates the store state and writes the choice to
 * preferences. It then starts an asynchronous order load whose results are posted to the default
 * EventBus. The CUSTOM choice opens CustomTimeRangePickerFragment, which hands its result back
 * through onRangeSelected.
 */
package com.ecwid.android.ui.dashboard.storestatistics

import org.greenrobot.eventbus.EventBus
import app.orders.actions.LoadOrderLambda
import app.orders.actions.LoadOrdersInRangeAction
import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.bindings.StatisticsChartsBinding
import com.ecwid.android.old.reports.view.ReportPeriodDialog
import com.ecwid.android.ui.dashboard.storestatistics.datepicker.CustomTimeRangePickerFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import app.core2.PreferencesDateUtils
import app.core2.RxUtils
import app.datefilter.DateRangePeriod
import app.orders.filter.FilterOrdersMultiAction
import app.format3.ShortNumberFormatter
import io.sentry.hints.o_2
import java.util.Date
import resources.LayoutIds
import app.di10.ViewIds
import app.store.stats.ChartStyler
import app.store.stats.CustomPeriodLambda
import app.store.stats.ReportPeriodClickListener
import app.store.stats.StoreStatisticsPresenter
import app.store.stats.StoreStatisticsState

class StoreStatisticsFragment : BaseViewBindingFragmentTemplate<StatisticsChartsBinding>(),
    ReportPeriodDialog.Listener, CustomTimeRangePickerFragment.DateRangeSelectionListener {

    /**
     * Every lateinit view field is assigned in initViews, so that must run before any method here
     * reads them.
     */
    lateinit var choosePeriodButton: TextView
    lateinit var revenueChart: LineChart
    lateinit var orderChart: BarChart

    lateinit var revenueText: TextView
    lateinit var ordersText: TextView
    lateinit var periodDetailsText: TextView
    /**
     * This field is separate from presenter.state, which onStartLegacy sets;
     * onCustomPeriodRequested reads only this field and does nothing while it is null.
     */
    var state: StoreStatisticsState? = null

    lateinit var revenueContainer: FrameLayout
    lateinit var ordersContainer: FrameLayout
    /**
     * One presenter lives as long as the fragment: onStartLegacy attaches this view to it and
     * onStopLegacy detaches it.
     */
    val presenter : StoreStatisticsPresenter = StoreStatisticsPresenter()
    val periodFormat = ShortNumberFormatter

    override fun onStartLegacy() {
        // The view is attached before the state is set and before refreshPeriod, so the refresh
        // can render to this fragment.
        presenter.view = this
        // The shared state is created on first access and kept for later screens
        val stateHolder = presenter.store.stateHolder
        val reference = stateHolder.reference
        var state = reference.get()
        // The initializer runs only when the reference is empty, and onInitialized sees the new
        // state before the presenter does.
        if (state == null) {
            state = stateHolder.initializer()
            reference.set(state)
            stateHolder.onInitialized(state)
        }
        // The cast throws ClassCastException if the holder holds some other state type.
        presenter.state = state as StoreStatisticsState
        um0.c_2.b().j(presenter)
        presenter.refreshPeriod()
    }

    override fun onStopLegacy() {
        presenter.detach()
    }

    /**
     * Binding property names do not match the roles used here; for example, the period button is
     * barChartTitle and the orders caption is pieTitle.
     */
    override fun initViews(binding: StatisticsChartsBinding) {
        ordersContainer = binding.pieContainer
        revenueContainer = binding.lineChartContainer
        revenueChart = binding.lineChart
        orderChart = binding.barChart
        revenueText = binding.chartCaption
        ordersText = binding.pieTitle
        periodDetailsText = binding.pieSubtitle
        choosePeriodButton = binding.barChartTitle
    }

    /**
     * Required views are looked up in a fixed order, and the first one not found ends the chain.
     * The title view must exist but is not passed to the binding, and the root FrameLayout fills
     * two binding slots.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StatisticsChartsBinding {
        val view = inflater.inflate(LayoutIds.fragment_store_statistics, container, false)
        val rootView = view as FrameLayout
        var id = ViewIds.fragment_store_statistics_button_choose_period
        val buttonChoosePeriod = o_2.a(id, view) as TextView?
        if (buttonChoosePeriod != null) {
            id = ViewIds.fragment_store_statistics_chart_orders
            val chartOrders = o_2.a(id, view) as BarChart?
            if (chartOrders != null) {
                id = ViewIds.fragment_store_statistics_chart_orders_container
                val chartOrdersContainer = o_2.a(id, view) as FrameLayout?
                if (chartOrdersContainer != null) {
                    id = ViewIds.fragment_store_statistics_chart_revenue
                    val chartRevenue = o_2.a(id, view) as LineChart?
                    if (chartRevenue != null) {
                        id = ViewIds.fragment_store_statistics_chart_revenue_container
                        val chartRevenueContainer = o_2.a(id, view) as FrameLayout?
                        if (chartRevenueContainer != null) {
                            id = ViewIds.fragment_store_statistics_text_orders
                            val textOrders = o_2.a(id, view) as TextView?
                            if (textOrders != null) {
                                id = ViewIds.fragment_store_statistics_text_period_details
                                val textPeriodDetails = o_2.a(id, view) as TextView?
                                if (textPeriodDetails != null) {
                                    id = ViewIds.fragment_store_statistics_text_revenue
                                    val textRevenue = o_2.a(id, view) as TextView?
                                    if (textRevenue != null) {
                                        id = ViewIds.fragment_store_statistics_text_title
                                        if (o_2.a(id, view) as TextView? != null) {
                                            return StatisticsChartsBinding(
                                                rootView,
                                                rootView,
                                                buttonChoosePeriod,
                                                chartOrders,
                                                chartOrdersContainer,
                                                chartRevenue,
                                                chartRevenueContainer,
                                                textOrders,
                                                textPeriodDetails,
                                                textRevenue
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // At this point id still holds the ID of the lookup that failed; if the orders chart is
        // absent, for example, the message names fragment_store_statistics_chart_orders.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStateRestored(binding: StatisticsChartsBinding) {
        // The listener wraps this fragment, which as a ReportPeriodDialog.Listener receives the
        // chosen period in onPeriodSelected.
        choosePeriodButton.setOnClickListener(ReportPeriodClickListener(this))
    }

    override fun onPeriodSelected(period: DateRangePeriod) {
        when (period) {
            // CUSTOM changes neither state nor preferences here; they change only once a range
            // arrives in onRangeSelected.
            DateRangePeriod.CUSTOM -> {
                onCustomPeriodRequested()
            }

            else -> {
                val periodAction = FilterOrdersMultiAction(period, 2)
                val store = presenter.store
                // The action is applied to the current state inside the holder, and its result is
                // cast back to StoreStatisticsState.
                store.stateHolder.update { periodAction(it) as StoreStatisticsState }
                val periodName = period.name
                val preferences = presenter.preferences
                val editor = preferences.preferences.edit()
                // The enum name is stored, so the saved value matches a DateRangePeriod constant.
                editor.putString("selected_period", periodName)
                editor.apply()
                val sharedPreferences = preferences.preferences
                val startDateEditor = sharedPreferences.edit()
                // A preset writes null for both custom-range dates, whereas onRangeSelected writes
                // the dates the user chose.
                PreferencesDateUtils.putDate(startDateEditor, "period_start_date", null)
                startDateEditor.apply()
                val endDateEditor = sharedPreferences.edit()
                PreferencesDateUtils.putDate(endDateEditor, "period_end_date", null)
                endDateEditor.apply()
                // The load is bound to the store's event bus and the period, and each result it
                // emits is posted to the global default EventBus.
                RxUtils.subscribeAsync({ EventBus.getDefault().post(it) }, null, LoadOrderLambda(store.eventBus, period), 2)
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: StatisticsChartsBinding) {
        // Both charts get the shared styling once, when the content is set up.
        ChartStyler.styleChart(revenueChart)
        ChartStyler.styleChart(orderChart)
    }

    /**
     * This mirrors onPeriodSelected but stores "CUSTOM" with the real start and end dates, and it
     * loads orders for that exact range.
     */
    override fun onRangeSelected(startDate: Date, endDate: Date) {
        val rangeAction = CustomPeriodLambda(startDate, endDate)
        val store = presenter.store
        store.stateHolder.update(rangeAction)
        val preferences = presenter.preferences
        val editor = preferences.preferences.edit()
        editor.putString("selected_period", "CUSTOM")
        editor.apply()
        val sharedPreferences = preferences.preferences
        val startDateEditor = sharedPreferences.edit()
        PreferencesDateUtils.putDate(startDateEditor, "period_start_date", startDate)
        startDateEditor.apply()
        val endDateEditor = sharedPreferences.edit()
        PreferencesDateUtils.putDate(endDateEditor, "period_end_date", endDate)
        endDateEditor.apply()
        RxUtils.subscribeAsync({ EventBus.getDefault().post(it) }, null, LoadOrdersInRangeAction(store.eventBus, startDate, endDate), 2)
    }

    override fun onCustomPeriodRequested() {
        // Returns without showing anything if this fragment has no state or is not attached to a
        // fragment manager.
        val dateRange = state ?: return
        val fragmentManager = fragmentManager ?: return
        val dialogFragment = CustomTimeRangePickerFragment()
        // Setting this fragment as the target with request code 1 lets the picker reach it as its
        // DateRangeSelectionListener.
        dialogFragment.setTargetFragment(this, 1)
        // Dates are passed as epoch milliseconds under the keys that the picker reads back in
        // onBindingCreated.
        dialogFragment.arguments = androidx.core.os.bundleOf(
            "start_date_picker" to dateRange.periodStartDate.time,
            "end_date_picker" to dateRange.periodEndDate.time
        )
        dialogFragment.show(fragmentManager, "ReportPeriodDialog")
    }

    override fun setupLayout() {
        // Layout setup here only records an analytics event.
        AnalyticsTracker.track()
    }
}
