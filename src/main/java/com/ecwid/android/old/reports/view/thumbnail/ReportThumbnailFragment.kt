/*
 * Shows one report thumbnail: a line chart and a bar chart with their values and titles, an orders
 * block and a viewed-products count, all fed by LiveData from the shared ReportsViewModel.
 * onCreateView builds the binding by hand. onViewCreated copies its views into lateinit fields,
 * subscribes helper observers and looks up a ViewPager2 in the parent fragment's view. Whenever
 * that pager selects a page, scrollPagerToCurrent resizes the pager to this fragment's measured
 * content. onDestroyView unregisters that callback, because the pager belongs to the parent's
 * view.
 */
package com.ecwid.android.old.reports.view.thumbnail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.ecwid.android.general.base.BaseFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import databinding.FragmentReportsThumbnailBinding
import io.sentry.hints.o_2
import reports.R
import app.reports.pager.ChartsNeededObserver
import app.reports.pager.ChartsObserver
import app.reports.pager.DetailEnabledObserver
import app.reports.pager.MainReportObserver
import app.reports.pager.OrdersVisibilityObserver
import app.reports.pager.ReportsOrdersCountObserver
import app.reports.pager.ThumbnailRefreshClickListener
import app.reports.pager.ThumbnailStateUpdater
import app.reports.pager.ViewedProductsCountObserver
import app.reports.timerange.ReportsViewModel
import viewmodeldelegate.ReportsViewModelDelegate

class ReportThumbnailFragment : BaseFragment() {

    /**
     * Set only by onCreateView, just before it returns; onViewCreated reads it, so those two must
     * run in that order.
     */
    lateinit var binding: FragmentReportsThumbnailBinding

    /**
     * Filled from binding in onViewCreated; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var revenueChart: LineChart
    lateinit var visitorsChart: BarChart
    lateinit var rootLayout: LinearLayout
    lateinit var ordersBlock: ConstraintLayout
    lateinit var revenueValue: TextView
    lateinit var visitorsValue: TextView
    lateinit var ordersCount: TextView
    lateinit var viewedProductsCount: TextView
    lateinit var revenueChartBlock: FrameLayout
    lateinit var visitorsChartBlock: FrameLayout
    lateinit var revenueTitle: TextView
    lateinit var visitorsTitle: TextView

    /**
     * Computed on first access. It is null when the fragment has no arguments, and 0 when the
     * arguments lack ARG_POSITION, since Bundle.getInt defaults to 0.
     */
    val position by lazy { arguments?.getInt(ARG_POSITION) }
    val reportsViewModel: ReportsViewModel by ReportsViewModelDelegate()

    /**
     * Stays null when there is no parent view or no view with that id; resizing and unregistering
     * are then skipped.
     */
    var pagerView: ViewPager2? = null
    /**
     * Ignores which page was selected: any selection re-measures this fragment and resizes the
     * shared pager.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            scrollPagerToCurrent()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_reports_thumbnail, container, false)
        val layout = view as LinearLayout
        // id tracks the most recent id checked. Once o_2.a gives null, the nested checks stop and
        // the exception below reports that id's resource name. The inflated root is cast to
        // LinearLayout, so another root type throws ClassCastException.
        var id = R.id.reportsThumbnailOrdersBlock
        val ordersBlockView = o_2.a(id, view) as ConstraintLayout?
        if (ordersBlockView != null) {
            id = R.id.reportsThumbnailOrdersCount
            val ordersCountView = o_2.a(id, view) as TextView?
            if (ordersCountView != null) {
                id = R.id.reportsThumbnailRevenueChart
                val revenueChartView = o_2.a(id, view) as LineChart?
                if (revenueChartView != null) {
                    id = R.id.reportsThumbnailRevenueChartBlock
                    val revenueChartBlockView = o_2.a(id, view) as FrameLayout?
                    if (revenueChartBlockView != null) {
                        id = R.id.reportsThumbnailRevenueTitle
                        val revenueTitleView = o_2.a(id, view) as TextView?
                        if (revenueTitleView != null) {
                            id = R.id.reportsThumbnailRevenueValue
                            val revenueValueView = o_2.a(id, view) as TextView?
                            if (revenueValueView != null) {
                                id = R.id.reportsThumbnailViewedProductsCount
                                val viewedProductsCountView = o_2.a(id, view) as TextView?
                                if (viewedProductsCountView != null) {
                                    id = R.id.reportsThumbnailVisitorsChart
                                    val visitorsChartView = o_2.a(id, view) as BarChart?
                                    if (visitorsChartView != null) {
                                        id = R.id.reportsThumbnailVisitorsChartBlock
                                        val visitorsChartBlockView = o_2.a(id, view) as FrameLayout?
                                        if (visitorsChartBlockView != null) {
                                            id = R.id.reportsThumbnailVisitorsTitle
                                            val visitorsTitleView = o_2.a(id, view) as TextView?
                                            if (visitorsTitleView != null) {
                                                id = R.id.reportsThumbnailVisitorsValue
                                                val visitorsValueView = o_2.a(id, view) as TextView?
                                                if (visitorsValueView != null) {
                                                    binding = FragmentReportsThumbnailBinding(
                                                        layout,
                                                        layout,
                                                        ordersBlockView,
                                                        ordersCountView,
                                                        revenueChartView,
                                                        revenueChartBlockView,
                                                        revenueTitleView,
                                                        revenueValueView,
                                                        viewedProductsCountView,
                                                        visitorsChartView,
                                                        visitorsChartBlockView,
                                                        visitorsTitleView,
                                                        visitorsValueView
                                                    )
                                                    // binding is assigned just before this return; every
                                                    // failing path throws instead.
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pager outlives this view, so without unregistering, its callback list would keep
        // this fragment and its old rootLayout reachable and would keep resizing from them.
        val pager = pagerView
        if (pager != null) {
            // Removes the page change callback from the pager's callback list
            pager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        revenueChart = binding.reportsThumbnailRevenueChart
        visitorsChart = binding.reportsThumbnailVisitorsChart
        rootLayout = binding.thumbnailLayout
        ordersBlock = binding.reportsThumbnailOrdersBlock
        revenueValue = binding.reportsThumbnailRevenueValue
        visitorsValue = binding.reportsThumbnailVisitorsValue
        ordersCount = binding.reportsThumbnailOrdersCount
        viewedProductsCount = binding.reportsThumbnailViewedProductsCount
        revenueChartBlock = binding.reportsThumbnailRevenueChartBlock
        visitorsChartBlock = binding.reportsThumbnailVisitorsChartBlock
        revenueTitle = binding.reportsThumbnailRevenueTitle
        visitorsTitle = binding.reportsThumbnailVisitorsTitle
        // The pager is searched for in the parent fragment's view hierarchy, so the parent's view
        // must already exist at this point.
        val singleFragment = parentFragment?.view
        pagerView = singleFragment?.findViewById(R.id.reportsThumbnailPagerView)

        // Registered on each onViewCreated and removed in onDestroyView, so registrations stay
        // balanced across view recreation.
        pagerView?.registerOnPageChangeCallback(pageChangeCallback)

        revenueChart.setNoDataText("")
        visitorsChart.setNoDataText("")

        rootLayout.setOnClickListener(ThumbnailRefreshClickListener(this))

        // All observers use viewLifecycleOwner, so they stop with the view and are re-added on the
        // next onViewCreated.
        reportsViewModel.reportItems.observe(viewLifecycleOwner, MainReportObserver(this))
        reportsViewModel.reportDetails.observe(viewLifecycleOwner, ChartsObserver(this))
        reportsViewModel.hasData.observe(viewLifecycleOwner, OrdersVisibilityObserver(this))
        reportsViewModel.canNavigate.observe(viewLifecycleOwner, ChartsNeededObserver(this))
        // ThumbnailStateUpdater is a function value, not an Observer, so ThumbnailFunctionObserver
        // adapts it; the other helpers are passed directly.
        reportsViewModel.orderStatuses.observe(viewLifecycleOwner, ThumbnailFunctionObserver(ThumbnailStateUpdater(this)))
        reportsViewModel.ordersReceivedText.observe(viewLifecycleOwner, ReportsOrdersCountObserver(this))
        reportsViewModel.viewedProductsText.observe(viewLifecycleOwner, ViewedProductsCountObserver(this))

        // The detail pager screen observes the same hasPrevious stream for its previous arrow;
        // here it goes to DetailEnabledObserver.
        reportsViewModel.hasPrevious.observe(viewLifecycleOwner, DetailEnabledObserver(this))
    }

    /**
     * No work at this step; all view setup happens in onViewCreated.
     */
    override fun setupLayout() {
    }

    /**
     * Does nothing without a pager. Posting defers the measuring to a later message on the UI
     * thread instead of running it inside the page callback.
     */
    fun scrollPagerToCurrent() {
        pagerView?.let {
            rootLayout.post {
                // Fits the pager's height to this page's natural height at its current width.
                rootLayout.measure(
                    View.MeasureSpec.makeMeasureSpec(rootLayout.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val params = it.layoutParams as? ConstraintLayout.LayoutParams
                // The pager is resized only when the height differs, so repeated selections cause
                // no extra layout requests. For example, with width 1080, content measuring 640
                // tall and the pager at 900, the pager becomes 1080 by 640, and the next call at
                // 640 changes nothing. Pagers whose params are not ConstraintLayout.LayoutParams
                // are left alone.
                if (params != null && params.height != rootLayout.measuredHeight) {
                    params.height = rootLayout.measuredHeight
                    params.width = rootLayout.measuredWidth
                    it.layoutParams = params
                }
            }
        }
    }

    companion object {
        /**
         * Argument key read by position.
         */
        const val ARG_POSITION = "thumbnail_arg_position"
    }
}
