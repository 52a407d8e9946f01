/*
 * Configures the conversions report screen on top of a generic report-details base fragment. It
 * supplies a state provider created for the conversion metric, six loading-state strings and the
 * view wiring. createBinding inflates the fragment layout and builds a ConversionsBinding from its
 * children, throwing when any lookup is null. bindViews then hands those children, plus views from
 * header and aggregated bindings bound onto the same card, to the base class's properties.
 */
package com.ecwid.android.impl.conversions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.ScrollViewWithFadingViews
import com.ecwid.android.impl.common.ui.ReportDetailsBaseFragment
import com.ecwid.android.impl.common.ui.comparison.ReportDetailsCompareDropdownWidget
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import databinding.ConversionsBinding
import reports.view.ReportsAggregatedBinding
import reports.view.ReportsHeaderBinding
import di.KoinScopeResolver
import app.viewmodel.ViewModelFactory
import io.sentry.hints.o_2
import localization.StringResources
import app.reports3.ReportsMetric
import app.mvi.StateViewModel
import org.koin.core.parameter.parametersOf
import app.reports.res.IdRes
import app.reports.res.LayoutRes
import app.data.state.DefaultStateProvider
import reports2.ReportsConfig

class ConversionsFragment : ReportDetailsBaseFragment<ReportsConfig, DefaultStateProvider, ConversionsBinding>() {

    /**
     * Created on first access with no synchronization; parametersOf passes metricType, which is
     * CONVERSION, into the factory so the provider is built for that metric.
     */
    override val viewModel2: DefaultStateProvider by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelFactory.create(
            DefaultStateProvider::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            KoinScopeResolver.scopeOf(this),
        ) { parametersOf(metricType) } as DefaultStateProvider
    }
    /**
     * Six conversion-related string resources, passed to the base class in this order.
     */
    override val loadingStates = listOf(
        StringResources.Reports_Orders_Table_VisitorsToCustomers,
        StringResources.Reports_Orders_Table_NewVisitorsToOrders,
        StringResources.Reports_Orders_Table_ReturningVisitorsToOrders,
        StringResources.Reports_Orders_Table_VisitorsRepeatToOrders,
        StringResources.Reports_Orders_Table_MobileVisitorsToOrders,
        StringResources.Reports_Orders_Table_DesktopVisitorsToOrders,
    )
    override val metricType: ReportsMetric = ReportsMetric.CONVERSION

    override fun bindViews(binding: ConversionsBinding) {
        val conversionsBinding = binding
        actionButton = conversionsBinding.learnMore
        swipeRefreshLayout = conversionsBinding.swipeRefreshLayout
        periodTabs = conversionsBinding.tabLayout
        scrollView = conversionsBinding.nestedScroll
        compareDropdown = conversionsBinding.lineChartDropdown
        val card = conversionsBinding.card
        // The card serves as the toolbar, and both the aggregated and the header bindings below
        // are bound onto this same card view.
        toolbar = card
        val aggregatedBinding = ReportsAggregatedBinding.bind(card)
        aggregatedDataView = aggregatedBinding.data
        secondaryLegendView = aggregatedBinding.legend
        val headerBinding = ReportsHeaderBinding.bind(card)
        rootLayout = headerBinding.linearLayout
        titleText = headerBinding.title
        subtitleText = headerBinding.subtitle
        changeText = headerBinding.growth
        emptyStateText = headerBinding.summary
        lineChart = headerBinding.chart
        primaryLegendView = headerBinding.legend
        chartValuesView = headerBinding.values
        progressIndicator = headerBinding.progressBar
        compareLabel = headerBinding.resetSelection
        infoButton = headerBinding.previous
        exportButton = headerBinding.next
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConversionsBinding {
        val view = inflater.inflate(LayoutRes.fragment_conversions, container, false)
        // The layout's root must be a CardWidget for this cast; the same card fills two
        // constructor positions of the binding.
        val card = view as CardWidget
        // id is reassigned before each step so that, when a result is null, the exception at the
        // end names that exact resource.
        var id = IdRes.fragment_conversions_learn_more
        val learnMore = o_2.a(id, view) as MaterialButton?
        if (learnMore != null) {
            id = IdRes.fragment_conversions_linechart_dropdown
            val lineChartDropdown = o_2.a(id, view) as ReportDetailsCompareDropdownWidget?
            if (lineChartDropdown != null) {
                id = IdRes.fragment_conversions_nested_scroll
                val nestedScroll = o_2.a(id, view) as ScrollViewWithFadingViews?
                if (nestedScroll != null) {
                    id = IdRes.fragment_conversions_scrollable_content
                    val scrollableContent = o_2.a(id, view) as LinearLayout?
                    if (scrollableContent != null) {
                        id = IdRes.fragment_conversions_swipe_refresh_layout
                        val swipeRefreshLayout = o_2.a(id, view) as SwipeRefreshLayout?
                        if (swipeRefreshLayout != null) {
                            id = IdRes.fragment_conversions_tablayout
                            val tabLayout = o_2.a(id, view) as TabLayout?
                            if (tabLayout != null) {
                                return ConversionsBinding(
                                    scrollableContent,
                                    swipeRefreshLayout,
                                    card,
                                    card,
                                    nestedScroll,
                                    lineChartDropdown,
                                    learnMore,
                                    tabLayout
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some result was null, with id holding the one tried last.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both accessors return the same viewModel2 instance, once typed as the base StateViewModel
     * and once as the concrete provider; whichever is called first creates it.
     */
    fun getBaseViewModel(): StateViewModel<*, *> = viewModel2

    fun getStateProvider(): DefaultStateProvider = viewModel2
}
