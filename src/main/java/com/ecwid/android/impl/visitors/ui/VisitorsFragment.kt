/*
 * Shows the visitors report screen as a specialization of the shared report-details fragment,
 * fixed to the VISITORS metric. createBinding inflates the layout and checks each required child
 * before building the binding. bindViews then copies that binding's views into the base class's
 * fields and also looks up two proportional views for customers and devices. Those two views are
 * lateinit, so setupListeners, render and bindContent all rely on bindViews having run first. Taps
 * on them go to the single VisitorsViewModel as tap actions, and each rendered state sets their
 * loading flag and, through bindContent, their data.
 */
package com.ecwid.android.impl.visitors.ui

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
import io.sentry.hints.o_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.reports3.ReportsMetric
import reportsres.StringResources
import app.reports2.ReportDetailsState
import app.reports2.ReportsViewModel
import reports.view.ReportDetailsBinding
import reports.view.ReportsAggregatedBinding
import reports.view.ReportsHeaderBinding
import app.visitors.VisitorsPeriodData
import app.reports.res.IdRes
import app.reports.res.LayoutRes
import app.visitors.actions.VisitorsTapAction
import app.visitors.actions.VisitorsViewModel

internal class VisitorsFragment : ReportDetailsBaseFragment<VisitorsPeriodData, VisitorsViewModel, ReportDetailsBinding>() {
    override val metricType: ReportsMetric = ReportsMetric.VISITORS
    /**
     * Six string resource ids for the base class, ordered from total visitors to bounce rate.
     */
    override val loadingStates: List<Int> = listOf(
        StringResources.Reports_Visits_Table_TotalVisitors,
        StringResources.Reports_Visits_Table_TotalSessions,
        StringResources.Reports_Visits_Table_AverageSession,
        StringResources.Reports_Visits_Table_SessionsPerVisitors,
        StringResources.Reports_Visits_Table_ViewedPages,
        StringResources.Reports_Visits_Table_BounceRate
    )

    /**
     * The view model is built with this fragment's metric. viewModel2 and getReportsViewModel
     * both return this one instance.
     */
    internal val visitorsViewModel: VisitorsViewModel by viewModel { parametersOf(metricType) }

    override val viewModel2: VisitorsViewModel
        get() = visitorsViewModel

    /**
     * Assigned only in bindViews, and only after both lookups succeed; reading either view before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var customersView: ReportsProportionalHorizontalView
    lateinit var devicesView: ReportsProportionalHorizontalView

    /**
     * Fills the base class's view fields from the binding, then binds the header and aggregated
     * sections from the root card. Any missing proportional view aborts with an exception.
     */
    override fun bindViews(binding: ReportDetailsBinding) {
        val fragmentBinding = binding
        toolbar = fragmentBinding.card
        swipeRefreshLayout = fragmentBinding.swipeRefreshLayout
        periodTabs = fragmentBinding.tabLayout
        compareDropdown = fragmentBinding.lineChartDropdown
        scrollView = fragmentBinding.nestedScroll
        actionButton = fragmentBinding.learnMore
        val root = fragmentBinding.card
        // The header and aggregated bindings both bind from the same root card, so their views
        // must be inside that card.
        val reportsHeader = ReportsHeaderBinding.bind(root)
        progressIndicator = reportsHeader.progressBar
        chartValuesView = reportsHeader.values
        emptyStateText = reportsHeader.summary
        changeText = reportsHeader.growth
        subtitleText = reportsHeader.subtitle
        lineChart = reportsHeader.chart
        primaryLegendView = reportsHeader.legend
        rootLayout = reportsHeader.linearLayout
        titleText = reportsHeader.title
        compareLabel = reportsHeader.resetSelection
        infoButton = reportsHeader.previous
        exportButton = reportsHeader.next

        // Both proportional views are required; the id of the first missing one is reported.
        var id = IdRes.fragment_visitor_details_customers_proportional_horizontal_view
        // The result is cast to a nullable type, so a missing view is caught by the null check
        // below. A view of another type still throws ClassCastException.
        val customers = o_2.a(id, root) as ReportsProportionalHorizontalView?
        if (customers != null) {
            id = IdRes.fragment_visitor_details_devices_proportional_horizontal_view
            val devices = o_2.a(id, root) as ReportsProportionalHorizontalView?
            if (devices != null) {
                customersView = customers
                devicesView = devices
                // The aggregated binding is created only once both proportional views are found,
                // so a failed lookup leaves secondaryLegendView and aggregatedDataView unset.
                val reportsAggregated = ReportsAggregatedBinding.bind(root)
                secondaryLegendView = reportsAggregated.legend
                aggregatedDataView = reportsAggregated.data
                return
            }
        }
        // id holds the lookup that failed. For example, if customers is found but devices is null,
        // the message names the devices view id.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * Inflates the visitors layout and checks six children in a fixed order: dropdown, learn-more
     * button, nested scroll, scrollable content, swipe refresh, tabs. The first one missing is
     * reported by id.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReportDetailsBinding {
        // With attachToRoot false, the container only supplies layout params, and the inflated
        // root itself is returned.
        val view = inflater.inflate(LayoutRes.fragment_visitors, container, false)
        var id = IdRes.fragment_visitor_details_linechart_dropdown
        val dropdown = o_2.a(id, view) as ReportDetailsCompareDropdownWidget?
        if (dropdown != null) {
            // The layout root must be a CardWidget, or this throws ClassCastException. This line
            // is reached only after the dropdown is found.
            val card = view as CardWidget
            id = IdRes.fragment_visitors_learn_more
            val learnMore = o_2.a(id, view) as MaterialButton?
            if (learnMore != null) {
                id = IdRes.fragment_visitors_nested_scroll
                val nestedScroll = o_2.a(id, view) as ScrollViewWithFadingViews?
                if (nestedScroll != null) {
                    id = IdRes.fragment_visitors_scrollable_content
                    val scrollableContent = o_2.a(id, view) as LinearLayout?
                    if (scrollableContent != null) {
                        id = IdRes.fragment_visitors_swipe_refresh_layout
                        val swipeRefresh = o_2.a(id, view) as SwipeRefreshLayout?
                        if (swipeRefresh != null) {
                            id = IdRes.fragment_visitors_tablayout
                            val tabLayout = o_2.a(id, view) as TabLayout?
                            if (tabLayout != null) {
                                // The same root card fills two slots of the binding.
                                return ReportDetailsBinding(
                                    scrollableContent,
                                    swipeRefresh,
                                    card,
                                    card,
                                    nestedScroll,
                                    dropdown,
                                    learnMore,
                                    tabLayout
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupListeners(binding: ReportDetailsBinding) {
        // The base listeners are set up first. The two views below must already be bound.
        super.setupListeners(binding)
        customersView.setOnClickListener {
            visitorsViewModel.reduce(
                VisitorsTapAction.OnNewVsReturnClicked
            )
        }
        devicesView.setOnClickListener {
            visitorsViewModel.reduce(
                VisitorsTapAction.OnDevicesClicked
            )
        }
    }

    fun getReportsViewModel(): ReportsViewModel<VisitorsPeriodData> {
        return visitorsViewModel
    }

    override fun render(state: ReportDetailsState<VisitorsPeriodData>) {
        // The base state is rendered first. Then both proportional views follow the same isLoading
        // flag.
        super.render(state)
        customersView.setLoading(state.isLoading)
        devicesView.setLoading(state.isLoading)
    }

    /**
     * Runs the base content binding, then passes the customers and devices parts of the period
     * data to their matching views.
     */
    override fun bindContent(state: ReportDetailsState<VisitorsPeriodData>) {
        super.bindContent(state)
        val data = state.data
        customersView.setData(data.customersData)
        devicesView.setData(data.devicesData)
    }
}
