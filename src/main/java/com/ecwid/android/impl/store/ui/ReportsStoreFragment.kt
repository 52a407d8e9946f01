/*
 * Shows a store's report metrics in a card, with swipe-to-refresh and separate containers for
 * content, network error and empty data. Views come from ReportsStoreBinding, and listeners are
 * wired in setupViews and setupListeners. loadReports runs once when the view is created and again
 * on every emission of the activity-scoped ReportsPeriodsStore while the view is at least STARTED.
 * It works out the period, the timescale and the from/to timestamps, pushes a
 * ReportsLoadingUpdater into the presenter and starts loadOverview. render then reacts to each
 * ReportsStoreState by toggling the progress bar, the containers, the adapter rows and the card
 * subtitle.
 */
package com.ecwid.android.impl.store.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.api.AnalyticsTracker
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.mvvm.BaseMvvmFragment
import databinding.ReportsStoreBinding
import kotlinx.coroutines.launch
import app.ui.window.NetworkUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.reports.period.ReportsPeriodsStore
import app.reports3.CustomRangeSelector
import app.reports3.DatePreset
import app.reports3.ReportsPeriodSubtitle
import app.reports3.ReportsTimescale
import app.reports3.ReportsMetric
import reports.ReportsBackClickListener
import app.reports.ReportsDateRangeListener
import app.reports.ReportsLoadingState
import app.reports.ReportsLoadingUpdater
import app.reports.ReportsPeriodPresenter
import app.reports.ReportsRefreshListener
import app.reports.ReportsStoreAdapter
import app.reports.ReportsStoreState
import app.reports.res.IdRes
import app.reports.res.MenuRes
import app.views.ViewUtils

internal class ReportsStoreFragment : BaseMvvmFragment<ReportsStoreState, Any, ReportsPeriodPresenter, ViewBinding>() {

    lateinit var cardWidget: CardWidget
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var contentContainer: LinearLayout
    lateinit var networkErrorContainer: LinearLayout
    lateinit var emptyContainer: LinearLayout
    lateinit var recyclerView: RecyclerView

    /**
     * Taken from the activity's ViewModelProvider, so fragments of the same activity share one
     * instance. It is lazy because requireActivity only works once the fragment is attached.
     */
    private val storeViewModel: ReportsPeriodsStore by lazy {
        ViewModelProvider(requireActivity())[ReportsPeriodsStore::class.java]
    }
    private val reportsViewModel: ReportsPeriodPresenter by viewModel()

    /**
     * Every item the adapter reports as clicked must be a ReportsMetric, because the lambda casts
     * it without checking.
     */
    private val reportsAdapter: ReportsStoreAdapter = ReportsStoreAdapter(
        {
            // A tap on a report row opens that report's details.
            reportsViewModel.preferences.showDetail(it as ReportsMetric)
        }
    )

    override val viewModel: ReportsPeriodPresenter get() = reportsViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReportsStoreBinding {
        return ReportsStoreBinding.inflate(inflater, container, false)
    }

    override fun bindViews(binding: ViewBinding) {
        // The cast relies on bindViews receiving the binding built by createBinding; any other
        // binding type throws ClassCastException.
        binding as ReportsStoreBinding
        cardWidget = binding.cardWidget
        swipeRefreshLayout = binding.swipeRefreshLayout
        contentContainer = binding.contentContainer
        networkErrorContainer = binding.networkErrorContainer
        // The field named emptyContainer holds the layout's dataErrorContainer view, which render
        // shows when no item has a value.
        emptyContainer = binding.dataErrorContainer
        recyclerView = binding.recyclerView
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: ViewBinding) {
        binding as ReportsStoreBinding
        recyclerView.adapter = reportsAdapter

        // Setup calendar menu item
        cardWidget.inflateNavigationMenu(
            MenuRes.menu_report_detail,
            IdRes.reportDetailCalendar
        )
        cardWidget.setNavigationToolbarMenuItemClickListener(
            ReportsDateRangeListener(this@ReportsStoreFragment)
        )
    }

    override fun setupListeners(binding: ViewBinding) {
        (binding as ReportsStoreBinding).cardWidget.setOnBackClickListener(
            ReportsBackClickListener(this@ReportsStoreFragment, 0)
        )

        // hideRefreshing stops the pull-to-refresh spinner, either when a load reaches DONE or
        // when loadReports finds no network.
        swipeRefreshLayout.setOnRefreshListener(ReportsRefreshListener(this@ReportsStoreFragment))

        val store = storeViewModel
        val lifecycleOwner = viewLifecycleOwner
        // The collector is tied to the view lifecycle: it is cancelled on stop and started again
        // on start. Each emission triggers a forced reload, whatever value was emitted.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                store.observeState().collect {
                    loadReports(ReportsLoadingState.LOADING, true)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load is not forced, unlike reloads caused by store emissions.
        loadReports(ReportsLoadingState.LOADING, false)
    }

    override fun render(state: ReportsStoreState) {
        val reportsState = state
        // The network error is cleared only once a new load is in progress, and the content
        // container is made visible in every case.
        if (ViewUtils.isVisible(networkErrorContainer) && reportsState.loadingState.isLoading()) {
            ViewUtils.setVisible(networkErrorContainer, false)
        }
        ViewUtils.setVisible(contentContainer, true)
        when (reportsState.loadingState) {
            ReportsLoadingState.LOADING -> cardWidget.setHorizontalProgressBarVisibleElseGone(true)
            ReportsLoadingState.DONE -> {
                hideRefreshing()
                // The lists are compared by equality, so re-emitting identical data skips the
                // clear, the refill and the full notifyDataSetChanged redraw.
                if (reportsAdapter.items != reportsState.data) {
                    reportsAdapter.items.clear()
                    reportsAdapter.items.addAll(reportsState.data)
                    reportsAdapter.notifyDataSetChanged()
                }
                // The report is treated as empty only when no item has a value.
                val isEmpty = reportsState.data.all { it.value == null }
                ViewUtils.setVisible(emptyContainer, isEmpty)
                // The subtitle's source depends on its type: a CustomRangeSelector gives its text
                // directly, and a ReportsPeriodSubtitle is looked up as a string resource. Any
                // other type leaves the subtitle null.
                val subtitleText =
                    if (!isEmpty) when (val subtitle = reportsState.subtitle) {
                        is CustomRangeSelector -> subtitle.text
                        is ReportsPeriodSubtitle -> resources.getText(subtitle.textResId).toString()
                        else -> null
                    } else {
                        null
                    }
                cardWidget.subtitle = subtitleText
                cardWidget.setHorizontalProgressBarVisibleElseGone(false)
            }
            else -> Unit
        }
    }

    override fun setupLayout() {
        reportsViewModel.preferences.router
        AnalyticsTracker.trackScreenView()
    }

    fun loadReports(loadingState: ReportsLoadingState, force: Boolean) {
        // Without a connection the method stops before any state update or request and swaps the
        // content for the network error view.
        if (!NetworkUtils.isNetworkConnectingOrConnecting(requireContext())) {
            // Do not load reports without a network connection
            hideRefreshing()
            ViewUtils.setVisible(networkErrorContainer, true)
            ViewUtils.setVisible(contentContainer, false)
            return
        }
        val viewModel = reportsViewModel
        val settings = viewModel.settings
        // When nothing is stored, the period defaults to the last thirty days and the timescale to
        // DAY.
        val period: DatePreset = settings.storeReportsSelectedPeriod ?: DatePreset.LAST_THIRTY_DAYS
        val timescale: ReportsTimescale = settings.storeReportsTimescale ?: ReportsTimescale.DAY
        val timeRangesResource = viewModel.timeRanges
        val from: Long = when (period) {
            // A custom period uses the start timestamp stored in settings, and every preset takes
            // its bounds from calculateRange.
            DatePreset.CUSTOM -> timeRangesResource.settings.toZonedDateTime(settings.storeReportsCustomPeriodStartTimestamp)
                .toEpochSecond()
            else -> timeRangesResource.settings.calculateRange(period).startUnixTimestamp
        }
        // The custom end is moved one day past the stored end timestamp before it is converted to
        // epoch seconds. For example, an end on day D becomes the same time on day D+1.
        val to: Long = when (period) {
            DatePreset.CUSTOM ->
                timeRangesResource
                    .settings
                    .toZonedDateTime(settings.storeReportsCustomPeriodEndTimestamp)
                    .plusDays(1)
                    .toEpochSecond()
            else -> timeRangesResource.settings.calculateRange(period).endUnixTimestamp
        }
        val filter = viewModel
            .createFilter(
                period,
                timescale,
                from,
                to
            )
        // The loading state and filter are set before the coroutine starts, so render can show the
        // progress bar before the overview request runs.
        viewModel.updateState(ReportsLoadingUpdater(filter, loadingState))
        // Launched in viewModelScope, so the load is tied to the presenter's lifetime rather than
        // the fragment's view.
        viewModel.viewModelScope.launch {
            viewModel.loadOverview(period, from, to, timescale, force)
        }
    }

    fun hideRefreshing() {
        // The setter is called only while a refresh is actually showing.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }
}
