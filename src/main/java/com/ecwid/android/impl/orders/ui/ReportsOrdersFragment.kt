/*
 * Shows the orders report detail screen on top of ReportDetailsBaseFragment. createBinding
 * inflates the layout and checks its required views, and bindViews hands them and the header and
 * aggregated sections to the base class's view fields. It also resolves the extra proportional
 * view, which shows new versus repeat orders. Its view model comes from Koin with ORDERS as the
 * metric parameter. onStateRestored, render and bindContent each call the base version first and
 * then update the proportional view, so bindViews must already have set it.
 */
package com.ecwid.android.impl.orders.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.ScrollViewWithFadingViews
import com.ecwid.android.impl.common.ui.ReportDetailsBaseFragment
import com.ecwid.android.impl.common.ui.comparison.ReportDetailsCompareDropdownWidget
import com.ecwid.android.impl.common.ui.views.ReportsProportionalHorizontalView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import reports.view.ReportsAggregatedBinding
import reports.view.ReportsHeaderBinding
import databinding.ReportsOrdersBinding
import app.reports2.ReportDetailsState
import app.reports2.ReportsViewModel
import io.sentry.hints.o_2
import localization.StringResources
import app.reports3.ReportsMetric
import reports2.ReportsConfig
import app.orders6.OrdersPeriodData
import app.filters.DefaultFilterState
import app.filters.ReportsOrdersVsReturnAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.reports.res.IdRes
import app.reports.res.LayoutRes

class ReportsOrdersFragment : ReportDetailsBaseFragment<ReportsConfig, DefaultFilterState, ReportsOrdersBinding>() {

    /**
     * Passed as the parameter when the view model is created, and read by the base class.
     */
    override val metricType: ReportsMetric = ReportsMetric.ORDERS

    /**
     * The factory block runs on first access, after metricType is set.
     */
    internal val ordersViewModel: DefaultFilterState by viewModel {
        parametersOf(metricType)
    }

    /**
     * Both this and getReportsViewModel return the same ordersViewModel instance.
     */
    override val viewModel2: DefaultFilterState
        get() = ordersViewModel

    internal fun getReportsViewModel(): ReportsViewModel<*> {
        return ordersViewModel
    }

    override fun bindViews(binding: ReportsOrdersBinding) {
        toolbar = binding.card
        swipeRefreshLayout = binding.swipeRefreshLayout
        periodTabs = binding.tabLayout
        scrollView = binding.nestedScroll
        compareDropdown = binding.lineChartDropdown
        actionButton = binding.learnMore

        // The header and aggregated bindings are both bound against the same card root that the
        // main binding holds.
        val header = ReportsHeaderBinding.bind(binding.card)
        rootLayout = header.linearLayout
        titleText = header.title
        progressIndicator = header.progressBar
        compareLabel = header.resetSelection
        infoButton = header.previous
        exportButton = header.next
        chartValuesView = header.values
        emptyStateText = header.summary
        changeText = header.growth
        subtitleText = header.subtitle
        lineChart = header.chart
        primaryLegendView = header.legend
        // This view is not a field of ReportsOrdersBinding, so it is looked up separately and
        // fails with the same missing-view message.
        val proportionalViewId = IdRes.fragment_reports_proportional_view
        val proportional = o_2.a(proportionalViewId, binding.card) as ReportsProportionalHorizontalView?
        if (proportional == null) {
            val name = binding.card.resources.getResourceName(proportionalViewId)
            throw NullPointerException("Missing required view with ID: $name")
        }
        proportionalView = proportional
        val aggregated = ReportsAggregatedBinding.bind(binding.card)
        secondaryLegendView = aggregated.legend
        aggregatedDataView = aggregated.data

    }

    override fun onStateRestored(binding: ReportsOrdersBinding) {
        // The base setup runs first, then this screen's extra listener is added.
        super.onStateRestored(binding)
        // Each click builds a new ReportsOrdersVsReturnAction for this fragment and invokes it at
        // once.
        proportionalView.setOnClickListener { ReportsOrdersVsReturnAction(this)() }
    }

    /**
     * Set only in bindViews; onStateRestored, render and bindContent read it, so bindViews must
     * run first.
     */
    private lateinit var proportionalView: ReportsProportionalHorizontalView

    /**
     * Five string resource ids for the orders table rows, handed to the base class for its loading
     * display.
     */
    override val loadingStates: List<Int> = listOf(
        StringResources.Reports_Orders_Table_OrdersPlaces,
        StringResources.Reports_Orders_Table_OrdersPerCustomer,
        StringResources.Reports_Orders_Table_ItemsPerOrder,
        StringResources.Reports_Orders_Table_TotalItemsSold,
        StringResources.Reports_Orders_Table_StoreRevenue
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReportsOrdersBinding {
        val view = inflater.inflate(LayoutRes.fragment_orders, container, false)
        // The root must be a CardWidget, or this cast throws; it fills two binding slots.
        val cardWidget = view as CardWidget
        // id tracks the current lookup so that a failed one reports its own resource name.
        var id = IdRes.fragment_orders_learn_more
        val learnMoreButton = o_2.a(id, view) as MaterialButton?
        if (learnMoreButton != null) {
            id = IdRes.fragment_orders_linechart_dropdown
            val compareDropdown = o_2.a(id, view) as ReportDetailsCompareDropdownWidget?
            if (compareDropdown != null) {
                id = IdRes.fragment_orders_nested_scroll
                val scrollView = o_2.a(id, view) as ScrollViewWithFadingViews?
                if (scrollView != null) {
                    id = IdRes.fragment_orders_scrollable_content
                    val scrollableContent = o_2.a(id, view) as LinearLayout?
                    if (scrollableContent != null) {
                        id = IdRes.fragment_orders_swipe_refresh_layout
                        val swipeRefreshLayout = o_2.a(id, view) as SwipeRefreshLayout?
                        if (swipeRefreshLayout != null) {
                            id = IdRes.fragment_orders_tablayout
                            val tabLayout = o_2.a(id, view) as TabLayout?
                            if (tabLayout != null) {
                                // Arguments follow the binding's constructor order: scrollable
                                // content, swipe layout, the root passed twice, scroll view,
                                // dropdown, button, tabs.
                                return ReportsOrdersBinding(
                                    scrollableContent, swipeRefreshLayout, cardWidget,
                                    cardWidget, scrollView, compareDropdown,
                                    learnMoreButton, tabLayout
                                )
                            }
                        }
                    }
                }
            }
        }
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    override fun render(state: ReportDetailsState<ReportsConfig>) {
        super.render(state)
        // Runs after the base render, so the proportional view follows the same loading flag.
        proportionalView.setLoading(state.isLoading)
    }

    override fun bindContent(state: ReportDetailsState<ReportsConfig>) {
        super.bindContent(state)
        // state.data must be OrdersPeriodData here, or the cast throws ClassCastException.
        with(state.data as OrdersPeriodData) {
            proportionalView.setData(newVsRepeatOrdersData)
        }
    }

}
