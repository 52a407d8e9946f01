/*
 * Drives the detailed reports screen: a toolbar card, a ViewPager2 whose ReportsPagerAdapter is
 * built over the shared ReportsViewModel's ranges, and previous and next period arrows around a
 * dates title. createBinding builds the view binding by hand, and initViews copies its views into
 * lateinit fields. onStateRestored and setupContent then wire the listeners, the menu and the
 * adapter. onViewCreated subscribes helper observers to the view model's LiveData and pushes the
 * reports screen onto ScreenHistory, which setupLayout pops after resetting the tracker flags. A
 * nested scroll listener sends the sales-funnel event at most once between resets of the tracker's
 * isCustomPeriod flag.
 */
package com.ecwid.android.old.reports.view.detail

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.old.reports.view.ReportPeriodDialog
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import databinding.FragmentReportsDetailPagerBinding
import app.reports5.DatesAccessibilityTitleObserver
import app.reports5.DatesTitleObserver
import app.reports5.FragmentResultHandler
import app.reports5.NextArrowObserver
import app.reports5.NextPageClickListener
import app.reports5.PagerOrCategoryClickListener
import app.reports5.PagerPageSelectAction
import app.reports5.PagerRefreshAction
import app.reports5.PeriodButtonObserver
import app.reports5.PreviousArrowObserver
import app.reports5.PreviousPageClickListener
import app.reports5.PreviousPageSilentClickListener
import app.reports5.ReportsPageChangeCallback
import app.transition2.DeviceUtils
import fragmentargs.ArgumentDelegate
import app.history.Screen.ScreenName
import app.history.ScreenHistory
import io.sentry.hints.o_2
import ui.motion.ToolbarMenuClickListener
import org.koin.android.ext.android.inject
import app.datefilter.DateRangePeriod
import reports.R
import localization.R as LocalizationR
import app.di10.ReportPeriodTracker
import app.reports.timerange.ReportsViewModel
import viewmodeldelegate.ReportsViewModelDelegate

class ReportsDetailPagerFragment : BaseViewBindingFragmentTemplate<FragmentReportsDetailPagerBinding>(), ReportPeriodDialog.Listener {

    /**
     * Shared report state: the observers, the pager adapter's ranges and the period dialog
     * callbacks all go through this view model.
     */
    val reportsViewModel: ReportsViewModel by ReportsViewModelDelegate()

    private val analytics: ScreenHistory by inject()

    private val argAnalyticsSource by ArgumentDelegate<String>(ARG_ANALYTICS_SOURCE)

    /**
     * These lateinit fields are filled only by initViews; reading any of them before it runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var toolbar: CardWidget
    lateinit var pager: ViewPager2
    lateinit var previousPeriodArea: FrameLayout
    lateinit var nextPeriodArea: FrameLayout
    lateinit var previousPeriodButton: AppCompatImageButton
    lateinit var nextPeriodButton: AppCompatImageButton
    lateinit var datesTitle: TextView

    /**
     * Created in setupContent. The completedEvent observer calls notifyDataSetChanged on it, so if
     * that event fires before setupContent has run, the lateinit access throws.
     */
    lateinit var pagerAdapter: ReportsPagerAdapter

    override fun initViews(binding: FragmentReportsDetailPagerBinding) {
        toolbar = binding.cardWidget
        pager = binding.reportsDetailPagerView
        previousPeriodArea = binding.reportsDetailPagerPreviousPeriodButtonArea
        nextPeriodArea = binding.reportsDetailPagerNextPeriodButtonArea
        previousPeriodButton = binding.reportsDetailPagerPreviousPeriodButton
        nextPeriodButton = binding.reportsDetailPagerNextPeriodButton
        datesTitle = binding.reportsDetailPagerDatesTitle
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReportsDetailPagerBinding {
        val view = inflater.inflate(R.layout.fragment_reports_detail_pager, container, false)
        val cardWidget = view as CardWidget
        // id always holds the last id checked. When o_2.a returns null for one of them, the nested
        // checks stop and the exception below names that resource. The root is cast straight to
        // CardWidget, so a layout with another root type fails with ClassCastException.
        var id = R.id.reportsDetailPagerDatesTitle
        val datesTitleView = o_2.a(id, view) as TextView?
        if (datesTitleView != null) {
            id = R.id.reportsDetailPagerNextPeriodButton
            val nextButton = o_2.a(id, view) as AppCompatImageButton?
            if (nextButton != null) {
                id = R.id.reportsDetailPagerNextPeriodButtonArea
                val nextButtonArea = o_2.a(id, view) as FrameLayout?
                if (nextButtonArea != null) {
                    id = R.id.reportsDetailPagerPreviousPeriodButton
                    val previousButton = o_2.a(id, view) as AppCompatImageButton?
                    if (previousButton != null) {
                        id = R.id.reportsDetailPagerPreviousPeriodButtonArea
                        val previousButtonArea = o_2.a(id, view) as FrameLayout?
                        if (previousButtonArea != null) {
                            id = R.id.reportsDetailPagerView
                            val pagerView = o_2.a(id, view) as ViewPager2?
                            if (pagerView != null) {
                                // The root CardWidget fills both the first and the second binding
                                // slots; initViews reads it back as cardWidget.
                                return FragmentReportsDetailPagerBinding(
                                    cardWidget,
                                    cardWidget,
                                    datesTitleView,
                                    nextButton,
                                    nextButtonArea,
                                    previousButton,
                                    previousButtonArea,
                                    pagerView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStateRestored(binding: FragmentReportsDetailPagerBinding) {
        toolbar.setOnBackClickListener(PagerRefreshAction(this))
        toolbar.setNavigationToolbarMenuItemClickListener(ToolbarMenuClickListener(this))

        // Layout direction and arrow listeners are chosen together for each device class. Phones
        // and small tablets flip the pager to right-to-left, give the previous area
        // NextPageClickListener and give the next area PreviousPageClickListener. Larger screens
        // keep left-to-right, with the silent previous listener and PagerOrCategoryClickListener
        // with 0.
        if (DeviceUtils.isPhoneOrSmallTablet(requireContext())) {
            pager.layoutDirection = View.LAYOUT_DIRECTION_RTL
            previousPeriodArea.setOnClickListener(NextPageClickListener(this))
            nextPeriodArea.setOnClickListener(PreviousPageClickListener(this))
        } else {
            pager.layoutDirection = View.LAYOUT_DIRECTION_LTR
            previousPeriodArea.setOnClickListener(PreviousPageSilentClickListener(this))
            nextPeriodArea.setOnClickListener(PagerOrCategoryClickListener(this, 0))
        }
        pager.registerOnPageChangeCallback(ReportsPageChangeCallback(this))
        // Each ScrollChangeListener created here keeps its own cached scroll range, so a new
        // instance starts measuring from zero.
        toolbar.setOnScrollChangeListener(ScrollChangeListener())
    }

    override fun onPeriodSelected(period: DateRangePeriod) {
        // Dialog callback: the chosen period goes straight to the view model.
        reportsViewModel.selectPeriod(period)
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: FragmentReportsDetailPagerBinding) {
        toolbar.inflateNavigationMenu(R.menu.menu_report_detail, R.id.reportDetailCalendar)
        toolbar.setTitle(LocalizationR.string.reports_title)

        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. WRAP_CONTENT height
        // lets the pager follow page content, and OVER_SCROLL_NEVER removes the edge glow. If
        // child 0 is anything else, both changes are skipped.
        if (pager.getChildAt(0) is RecyclerView) {
            val recyclerView = pager.getChildAt(0) as RecyclerView
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            recyclerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        pagerAdapter = ReportsPagerAdapter(this, reportsViewModel.ranges)
        pager.adapter = pagerAdapter
        // The previous-period arrow starts disabled and its tap area unclickable.
        previousPeriodButton.isEnabled = false
        previousPeriodArea.isClickable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer is bound to viewLifecycleOwner. It is removed when the view is destroyed,
        // and fresh instances are added on the next onViewCreated.
        reportsViewModel.periodText.observe(viewLifecycleOwner, DatesTitleObserver(this))
        reportsViewModel.selectedPeriodLabels.observe(viewLifecycleOwner, DatesAccessibilityTitleObserver(this))
        reportsViewModel.hasPrevious.observe(viewLifecycleOwner, PreviousArrowObserver(this))
        reportsViewModel.hasNext.observe(viewLifecycleOwner, NextArrowObserver(this))
        // stepCount and restoredStep deliver to plain function values, so they are wrapped in
        // FunctionObserver; the other helpers are Observers already.
        reportsViewModel.stepCount.observe(viewLifecycleOwner, FunctionObserver(PagerPageSelectAction(this)))
        reportsViewModel.restoredStep.observe(viewLifecycleOwner, FunctionObserver(FragmentResultHandler(this, 0)))
        reportsViewModel.periodReady.observe(viewLifecycleOwner, PeriodButtonObserver(this))
        // Any completedEvent value rebinds every page through a full notifyDataSetChanged; the
        // value itself is ignored.
        reportsViewModel.completedEvent.observe(viewLifecycleOwner) { pagerAdapter.notifyDataSetChanged() }
        // Pushed on each view creation; setupLayout pops an entry.
        analytics.push(ScreenName.REPORTS)
    }

    override fun onCustomPeriodRequested() {
        reportsViewModel.refreshCurrentReport()
    }

    override fun setupLayout() {
        // Clears isCustomPeriod, which the scroll listener uses as its already-logged flag, so the
        // sales-funnel event can be sent again. Also clears reportsScreen and the navigation lock.
        val viewModel = reportsViewModel
        val tracker = viewModel.periodTracker
        tracker.reportsScreen = false
        tracker.isCustomPeriod = false
        viewModel.isNavigationLocked = false
        // A known selected position is re-sent through restoredStep with postValue, so its
        // observer runs later on the main thread rather than inside this call. A null position
        // posts nothing.
        val position = viewModel.selectedPosition.value
        if (position != null) {
            viewModel.restoredStep.postValue(position)
        }
        analytics.pop()
    }

    // Logs the sales funnel impression once the content is scrolled to its end.
    inner class ScrollChangeListener : NestedScrollView.OnScrollChangeListener {
        /**
         * Reused on every scroll event instead of allocating a new Rect each time.
         */
        val drawingRect = Rect()
        /**
         * Total content height, cached after the first nonzero read. 0 means not yet measured, so
         * a zero result is queried again on the next event.
         */
        var scrollRange = 0

        override fun onScrollChange(scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            scrollView.getDrawingRect(drawingRect)
            // The drawing rect is in scroll coordinates, so its bottom is scrollY plus the visible
            // height. With 1200 scrolled and 800 visible, bottom is 2000, which meets a range of
            // 2000 and counts as the end.
            val scrolledPixels = drawingRect.bottom
            if (scrollRange == 0) {
                scrollRange = scrollView.computeVerticalScrollRange()
            }
            if (scrolledPixels >= scrollRange) {

                // selectedRange may be null; periodName then receives a null period.
                val selectedRange = reportsViewModel.selectedRange
                val period = selectedRange?.period
                val tracker = reportsViewModel.periodTracker

                // isCustomPeriod doubles as the logged-once flag. It is set after the event, so
                // later end-of-scroll events skip logging until setupLayout clears it.
                if (!tracker.isCustomPeriod) {
                    tracker.analytics.logEvent(
                        "reports_old_sales_funnel_shown",
                        "period" to ReportPeriodTracker.periodName(period)
                    )
                    tracker.isCustomPeriod = true
                }
            }
        }
    }

    companion object {
        /**
         * Argument key under which argAnalyticsSource is read.
         */
        const val ARG_ANALYTICS_SOURCE = "analytics_source"
    }

}
