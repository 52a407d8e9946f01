/*
 * Shows pager pages built from the view model's ranges, with a period selector, a refresh block
 * and a progress bar, and keeps the pager in step with the reports view model. createBinding
 * inflates the card layout and checks each required child, and initViews copies those children
 * into lateinit fields. setupContent then wires the adapter, the page callback, the click
 * listeners and the layout direction, while onStateRestored subscribes observers to the view
 * model's LiveData for the view's lifecycle. The fragment is also the period dialog's listener and
 * hands a chosen period or a custom-period request to the view model.
 */
package com.ecwid.android.old.reports.view.thumbnail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.ecwid.android.old.reports.view.ReportPeriodDialog
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import app.transition2.DeviceUtils
import io.sentry.hints.o_2
import reportbindings.ReportThumbnailPagerBinding
import reportdelegates.ViewModelDelegate
import app.reports.pager.DatesAccessibilityTitleObserver
import app.reports.pager.DatesTitleObserver
import app.reports.pager.DetailEnableObserver
import app.reports.pager.LoadingVisibilityLambda
import app.reports.pager.PageSelectLambda
import app.reports.pager.PagerAdapterRefreshLambda
import app.reports.pager.PagerRefreshClickListener
import app.reports.pager.PeriodButtonObserver
import app.reports.pager.PeriodDialogClickListener
import app.reports.pager.ReportPageChangeListener
import app.reports.pager.ReportTitleLambda
import app.reports.pager.ThumbnailVisibilityObserver
import app.datefilter.DateRangePeriod
import app.reports.res.DimenRes
import app.reports.res.IdRes
import app.reports.res.LayoutRes
import app.orders.list2.ReportPagerLambda

class ReportThumbnailPagerFragment : BaseViewBindingFragmentTemplate<ReportThumbnailPagerBinding>(),
    ReportPeriodDialog.Listener {

    val reportsViewModel by ViewModelDelegate()

    /**
     * These are set only in initViews, so reading any of them before it has run throws
     * UninitializedPropertyAccessException; setupContent and the observers depend on initViews
     * running first.
     */
    lateinit var pager: ViewPager2
    lateinit var periodView: FrameLayout
    lateinit var blockView: ConstraintLayout
    lateinit var periodTitle: TextView
    lateinit var periodImage: ImageView
    lateinit var progressBar: ProgressBar


    override fun onStopLegacy() {
        // re-emit the selected position so the pager observers refresh
        val viewModel = reportsViewModel
        val selectedPosition = viewModel.selectedPosition
        // Nothing is posted while no position has been selected. The casts expose postValue, which
        // queues delivery on the main thread, so observers see the value after this method
        // returns. Because restoredStep gets the value too, its observer in onStateRestored moves
        // the pager to it and then clears it.
        if (selectedPosition.value != null) {
            (viewModel.selectedPosition as MutableLiveData<Any?>).postValue(selectedPosition.value)
            (viewModel.restoredStep as MutableLiveData<Any?>).postValue(selectedPosition.value)
        }
    }

    override fun initViews(binding: ReportThumbnailPagerBinding) {
        pager = binding.pager
        periodView = binding.periodView
        blockView = binding.blockView
        periodTitle = binding.periodTitle
        periodImage = binding.periodImage
        progressBar = binding.progressBar
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ReportThumbnailPagerBinding {
        val view = inflater.inflate(LayoutRes.fragment_reports_thumbnail_pager, group, false)
        val cardView = view as CardView
        var id = IdRes.reportsThumbnailPagerBlock
        // Each required child is looked up in turn, and id is reassigned before every lookup, so
        // the first null result leaves id naming exactly that view; a missing period title, for
        // example, leaves id at reportsThumbnailPagerPeriodTitle.
        val block = o_2.a(id, view) as ConstraintLayout?
        if (block != null) {
            id = IdRes.reportsThumbnailPagerPeriod
            val period = o_2.a(id, view) as FrameLayout?
            if (period != null) {
                id = IdRes.reportsThumbnailPagerPeriodImage
                val image = o_2.a(id, view) as ImageView?
                if (image != null) {
                    id = IdRes.reportsThumbnailPagerPeriodTitle
                    val title = o_2.a(id, view) as TextView?
                    if (title != null) {
                        id = IdRes.reportsThumbnailPagerProgressBar
                        val progress = o_2.a(id, view) as ProgressBar?
                        if (progress != null) {
                            id = IdRes.reportsThumbnailPagerTitle
                            if (o_2.a(id, view) as TextView? != null) {
                                id = IdRes.reportsThumbnailPagerView
                                val viewPager = o_2.a(id, view) as ViewPager2?
                                if (viewPager != null) {
                                    return ReportThumbnailPagerBinding(
                                        cardView,
                                        block,
                                        period,
                                        image,
                                        title,
                                        progress,
                                        viewPager
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, because the success path returns
        // from inside the innermost check.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupLayout() = Unit

    override fun onStateRestored(binding: ReportThumbnailPagerBinding) {
        reportsViewModel.hasData.observe(viewLifecycleOwner, ThumbnailVisibilityObserver(this))
        reportsViewModel.periodReady.observe(viewLifecycleOwner, PeriodButtonObserver(this))
        reportsViewModel.periodTitle.observe(viewLifecycleOwner, DatesTitleObserver(this))
        reportsViewModel.periodLabels.observe(viewLifecycleOwner, DatesAccessibilityTitleObserver(this))
        reportsViewModel.periodNameRes.observe(viewLifecycleOwner, ReportTitleLambda(this))
        reportsViewModel.hasPrevious.observe(viewLifecycleOwner, DetailEnableObserver(this))
        reportsViewModel.orderStatuses.observe(viewLifecycleOwner, LoadingVisibilityLambda(this))
        val pageSelect = ReportPagerLambda(this, 2)
        reportsViewModel.selectedPosition.observe(viewLifecycleOwner) { pageSelect(it) }
        reportsViewModel.errorEvent.observe(viewLifecycleOwner, PageSelectLambda(this))
        reportsViewModel.restoredStep.observe(viewLifecycleOwner) { position ->
            // Moves to a restored page once, without animation, unless navigation is locked.
            if (position != null && !reportsViewModel.isNavigationLocked) {
                // The current-item check skips a redundant page change when the pager already
                // shows the restored page.
                if (pager.currentItem != position) pager.setCurrentItem(position, false)
                // Setting null on the main thread re-dispatches null at once, and the guard above
                // ignores it. It also stops a newly attached observer from jumping again on the
                // stale value. While navigation is locked the value stays pending until the next
                // emission.
                reportsViewModel.restoredStep.value = null
            }
        }
        reportsViewModel.loadingVisible.observe(viewLifecycleOwner) { loading ->
            // No swiping to other periods while a report loads.
            pager.isUserInputEnabled = loading != true
        }
        reportsViewModel.completedEvent.observe(viewLifecycleOwner, PagerAdapterRefreshLambda(this))
    }

    override fun onPeriodSelected(period: DateRangePeriod) {
        // The selection is held by the view model, and the fragment keeps no period of its own.
        reportsViewModel.selectPeriod(period)
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: ReportThumbnailPagerBinding) {
        // Phones and small tablets lay the pages out right to left and larger screens left to
        // right, which flips the swipe direction between them.
        if (DeviceUtils.isPhoneOrSmallTablet(context)) {
            pager.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            pager.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        periodView.setOnClickListener(PeriodDialogClickListener(this))
        blockView.setOnClickListener(PagerRefreshClickListener(this))
        pager.let {
            it.adapter = ThumbnailPagerAdapter(this, reportsViewModel.ranges)
            it.registerOnPageChangeCallback(ReportPageChangeListener(this))
            // The pager does not save its own state, so after recreation its page comes from the
            // view model through restoredStep.
            it.setSaveEnabled(false)
            // getDimensionPixelSize gives whole pixels for the transformer's gap between pages.
            val margin = resources.getDimensionPixelSize(DimenRes.reports_thumbnail_page_margin)
            it.setPageTransformer(MarginPageTransformer(margin))
        }
    }

    override fun onCustomPeriodRequested() {
        reportsViewModel.refreshCurrentReport()
    }

    companion object
}
