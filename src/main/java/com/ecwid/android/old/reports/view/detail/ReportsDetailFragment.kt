/*
 * Builds one page of a reports detail pager: it inflates a fixed layout, resolves each required
 * child into a binding, copies the binding's views into lateinit fields, and connects LiveData
 * from a shared ReportsViewModel to observers that fill the blocks. The page index comes from the
 * fragment arguments and selects this page's entry from the per-page change lists. After each such
 * update, the parent fragment's ViewPager2 is asked to lay out again. onCreateView must succeed
 * before onViewCreated, because the lateinit fields are set only from the binding it creates.
 * While the fragment is resumed, a touch listener on the root view clears the placed-orders chart
 * highlight.
 */
package com.ecwid.android.old.reports.view.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.core.result.Result2
import androidx.lifecycle.LiveData
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import reports.view.ReportsScreenBinding
import delegates.ViewModelDelegate
import io.sentry.hints.o_2
import app.reports5.AddedToCartProgressObserver
import app.reports5.AddedToCartSumObserver
import app.reports5.ChartsAxisLabelsObserver
import app.reports5.ChartsDataObserver
import app.reports5.ChartsNeededObserver
import app.reports5.ChartsVisibilityObserver
import app.reports5.MainReportObserver
import app.reports5.OrdersThumbnailObserver
import app.reports5.PlacedOrdersProgressObserver
import app.reports5.StartedCheckoutsProgressObserver
import app.reports5.StartedCheckoutsSumObserver
import app.reports5.StatisticsAvailabilityObserver
import app.reports5.VisitorsAllCostObserver
import app.reports5.VisitorsNearChartObserver
import app.reports5.VisitorsProgressObserver
import app.orders.actions.OrderChartLambda
import app.orders.actions.OrderNoteLambda
import app.query2.ConditionLambda
import app.reports.res.IdRes
import app.reports.res.LayoutRes
import app.reports.range.DotsAnimationTimer
import app.reports.timerange.ReportsViewModel

class ReportsDetailFragment : Fragment() {

    companion object {
        /**
         * Key under which the page index is read as an Int. If the key or the arguments are
         * missing, position falls back to 0.
         */
        internal const val DETAIL_ARG_POSITION = "detail_arg_position"
    }

    /**
     * Created lazily on first access. onDestroy cancels it and then calls onFinish, so it outlives
     * any single view of this fragment.
     */
    internal val presenter by lazy { DotsAnimationTimer() }

    /**
     * Read once, on first access, so the arguments must be set before then. With the argument 2,
     * this page shows entry 2 of each change list in observeChange.
     */
    val position by lazy { arguments?.getInt(DETAIL_ARG_POSITION) ?: 0 }

    /**
     * Every observer registered in onViewCreated reads from this one instance.
     */
    val reportsViewModel: ReportsViewModel by ViewModelDelegate()

    /** Shows this page's entry of a per-page change list once it has loaded, then re-lays the pager out. */
    private fun observeChange(data: LiveData<MutableList<Result2<String>>>, show: (String) -> Unit) {
        // Tied to viewLifecycleOwner, so the callback stops when the view is destroyed and is
        // registered again on the next onViewCreated.
        data.observe(viewLifecycleOwner) { list ->
            val item = list?.getOrNull(position)
            // Only Success entries are shown. Any other Result2 state leaves the block unchanged
            // and skips the relayout.
            if (item is Result2.Success) {
                // show writes to views through the lateinit fields. The binding check skips it
                // once onDestroyView has cleared binding, but the layout request is still made.
                if (binding != null) show(item.value)
                // This page's content size can change, so the pager that hosts it in the parent's
                // view is measured again.
                requestPagerLayout()
            }
        }
    }

    fun requestPagerLayout() {
        // Each step is null-safe, so nothing happens when there is no parent fragment, the parent
        // has no view yet, or no pager has that id.
        parentFragment?.view?.findViewById<ViewPager2>(IdRes.reportsDetailPagerView)?.requestLayout()
    }

    //-----------------
    // Binding
    //-----------------

    internal var binding: ReportsScreenBinding? = null
    /**
     * Assigned from binding in onViewCreated. Reading any of these before the first onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    lateinit var siteVisitorsSection: SectionWithLinearContentView
    lateinit var placedOrdersProgress: ProgressBlockView
    lateinit var revenueChart: ChartBlockView
    lateinit var productViewsChart: ChartBlockView
    lateinit var addedToCartProgress: ProgressBlockView
    lateinit var startedCheckoutsProgress: ProgressBlockView
    lateinit var visitorsProgress: ProgressBlockView
    lateinit var visitorsChart: ChartBlockView
    lateinit var placedOrdersChart: ChartBlockView
    lateinit var progressBarsSection: SectionWithLinearContentView
    lateinit var notAvailableBlock: OneLineView

    //-----------------
    // Chart touch
    //-----------------

    private val touchListener by lazy { ChartTouchListener2() }

    //-----------------
    // Overridden
    //-----------------

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the container only supplies layout params, and the root is
        // returned below.
        val view = inflater.inflate(LayoutRes.fragment_reports_detail, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = IdRes.fragment_report_details_section_site_visitors
        // Each result is cast to a nullable type, and a null ends the chain. id always holds the
        // id of the step being tried, so the exception below names that view.
        val siteVisitorsView = o_2.a(id, view) as SectionWithLinearContentView?
        if (siteVisitorsView != null) {
            id = IdRes.report_detail_added_to_cart_progress_block
            val addedToCartProgressView = o_2.a(id, view) as ProgressBlockView?
            if (addedToCartProgressView != null) {
                id = IdRes.report_detail_placed_orders_chart_block
                val placedOrdersChartView = o_2.a(id, view) as ChartBlockView?
                if (placedOrdersChartView != null) {
                    id = IdRes.report_detail_placed_orders_progress_block
                    val placedOrdersProgressView = o_2.a(id, view) as ProgressBlockView?
                    if (placedOrdersProgressView != null) {
                        id = IdRes.report_detail_product_views_chart_block
                        val productViewsChartView = o_2.a(id, view) as ChartBlockView?
                        if (productViewsChartView != null) {
                            id = IdRes.reportDetailProgressBarsSection
                            val progressBarsSectionView = o_2.a(id, view) as SectionWithLinearContentView?
                            if (progressBarsSectionView != null) {
                                id = IdRes.report_detail_revenue_chart_block
                                val revenueChartView = o_2.a(id, view) as ChartBlockView?
                                if (revenueChartView != null) {
                                    id = IdRes.report_detail_started_checkouts_progress_block
                                    val startedCheckoutsProgressView = o_2.a(id, view) as ProgressBlockView?
                                    if (startedCheckoutsProgressView != null) {
                                        id = IdRes.report_detail_visitor_chart_block
                                        val visitorChartView = o_2.a(id, view) as ChartBlockView?
                                        if (visitorChartView != null) {
                                            id = IdRes.report_detail_visitors_progress_block
                                            val visitorsProgressView = o_2.a(id, view) as ProgressBlockView?
                                            if (visitorsProgressView != null) {
                                                id = IdRes.reportsDetailStatisticsNotAvailableBlock
                                                val notAvailableView = o_2.a(id, view) as OneLineView?
                                                if (notAvailableView != null) {
                                                    // The root must be a LinearLayout, otherwise this
                                                    // cast throws ClassCastException instead of reaching
                                                    // the binding.
                                                    val layout = view as LinearLayout
                                                    // The constructor arguments are positional;
                                                    // onViewCreated reads them back by property name, so
                                                    // the order here decides which view each field gets.
                                                    binding = ReportsScreenBinding(
                                                        layout,
                                                        siteVisitorsView,
                                                        addedToCartProgressView,
                                                        placedOrdersChartView,
                                                        placedOrdersProgressView,
                                                        productViewsChartView,
                                                        progressBarsSectionView,
                                                        revenueChartView,
                                                        startedCheckoutsProgressView,
                                                        visitorChartView,
                                                        visitorsProgressView,
                                                        notAvailableView
                                                    )
                                                    return layout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If, say, the revenue chart lookup fails, id is
        // still report_detail_revenue_chart_block and its resource name goes into the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy rather than onDestroyView, so the timer survives view recreation, for
        // example while the page is off screen in the pager.
        presenter.run {
            cancel()
            onFinish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes observeChange skip its show call. The observers themselves
        // are removed through viewLifecycleOwner.
        binding = null
    }

    override fun onPause() {
        // The listener is removed before super, so no touch reaches it while pausing.
        view?.run { setOnTouchListener(null) }
        super.onPause()
        // Clears any highlight so the page is plain when it comes back. This relies on
        // onViewCreated having set placedOrdersChart.
        placedOrdersChart.clearHighlight()
    }

    override fun onResume() {
        super.onResume()
        // The listener is installed on the root view only between onResume and onPause.
        view?.run { setOnTouchListener(touchListener) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateView returns only after setting binding, so this block runs for each new view
        // and points the lateinit fields at the new views.
        binding?.let {
            // Binding fields follow the constructor order in onCreateView.
            siteVisitorsSection = it.revenueChart
            placedOrdersProgress = it.ordersProgress
            revenueChart = it.trendChart
            productViewsChart = it.ordersChart
            addedToCartProgress = it.balanceProgress
            startedCheckoutsProgress = it.revenueProgress
            visitorsProgress = it.summaryProgress
            visitorsChart = it.detailChart
            placedOrdersChart = it.balanceChart
            progressBarsSection = it.summaryChart
            notAvailableBlock = it.summaryLine
        }

        // The four progress blocks start with an empty sub-value on every new view, until an
        // observer writes one.
        placedOrdersProgress.setSubValue("")
        addedToCartProgress.setSubValue("")
        startedCheckoutsProgress.setSubValue("")
        visitorsProgress.setSubValue("")

        // Each observer receives this fragment and is bound to viewLifecycleOwner. LiveData
        // delivers its latest value on registration, so data already loaded fills a recreated view
        // at once.
        reportsViewModel.reportItems.observe(viewLifecycleOwner, MainReportObserver(this))

        reportsViewModel.reportDetails.observe(viewLifecycleOwner, ChartsDataObserver(this))

        reportsViewModel.axisLabels.observe(viewLifecycleOwner, ChartsAxisLabelsObserver(this))

        reportsViewModel.loadingVisible.observe(viewLifecycleOwner, ChartsNeededObserver(this))

        reportsViewModel.availability.observe(viewLifecycleOwner, StatisticsAvailabilityObserver(this))

        // These four lists are per-page, so they go through observeChange, which picks this page's
        // entry and re-lays out the pager.
        observeChange(reportsViewModel.revenueChangeValue) { revenueChart.setPercents(it) }
        observeChange(reportsViewModel.visitorsChangeValue) { visitorsChart.setPercents(it) }
        observeChange(reportsViewModel.visitorsChangeText) { visitorsChart.setPercentsText(it) }
        observeChange(reportsViewModel.ordersChangeText) { placedOrdersChart.setPercentsText(it) }
        // The Observer SAM constructor wraps the lambda object, which receives this fragment.
        reportsViewModel.ordersChangeValue.observe(
            viewLifecycleOwner, Observer(OrderChartLambda(this, 1))
        )
        reportsViewModel.revenueChangeText.observe(
            viewLifecycleOwner, Observer(OrderNoteLambda(this, 1))
        )
        reportsViewModel.cartAddsPercent.observe(
            viewLifecycleOwner, AddedToCartProgressObserver(this)
        )
        reportsViewModel.cartAddsText.observe(
            viewLifecycleOwner, AddedToCartSumObserver(this)
        )
        reportsViewModel.productViewsPercent.observe(
            viewLifecycleOwner, VisitorsProgressObserver(this)
        )
        reportsViewModel.productViewsText.observe(
            viewLifecycleOwner, VisitorsNearChartObserver(this)
        )
        reportsViewModel.periodText.observe(
            viewLifecycleOwner, VisitorsAllCostObserver(this)
        )
        reportsViewModel.checkoutsPercent.observe(
            viewLifecycleOwner, StartedCheckoutsProgressObserver(this)
        )
        reportsViewModel.checkoutsText.observe(
            viewLifecycleOwner, StartedCheckoutsSumObserver(this)
        )
        reportsViewModel.viewedProductsText.observe(
            viewLifecycleOwner, OrdersThumbnailObserver(this)
        )
        reportsViewModel.ordersPercent.observe(
            viewLifecycleOwner, PlacedOrdersProgressObserver(this)
        )
        reportsViewModel.orderStatuses.observe(
            viewLifecycleOwner, Observer(ConditionLambda(this, 1))
        )
        // Registered last, after every other observer has been connected.
        reportsViewModel.isStatsLoaded.observe(
            viewLifecycleOwner, ChartsVisibilityObserver(this)
        )
    }

    //------------------------------------------------------
    // Chart touch handling
    //------------------------------------------------------

    inner class ChartTouchListener2 : View.OnTouchListener {

        /**
         * Suppresses the lint warning for an onTouch that never calls performClick.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Any touch event on the root, of any action type, clears the placed-orders chart
            // highlight.
            placedOrdersChart.clearHighlight()
            // Returning true consumes the event, so the root view's own onTouchEvent does not run
            // for it.
            return true
        }
    }

}
