/*
 * A bottom sheet for choosing a custom report date range, with a from-date row, a to-date row and
 * an apply button, all backed by a DateRangeViewModel shared at activity scope. On view creation
 * it seeds the model's selected range from the fragment arguments and re-wires any date pickers
 * already in its child fragment manager. It also observes the model's labels and range data. On
 * destroy it resets those LiveData values. The companion builds date pickers whose limits travel
 * in their arguments as epoch milliseconds.
 */
package com.ecwid.android.old.reports.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.datefilter.TimeRange
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.dates.ReportsDatePickerDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.reports.res.IdRes
import app.reports.res.LayoutRes
import app.resources.AppStyles
import hg.StringResources
import java.util.Date
import app.reports.view.ReportsChartHelper
import app.reports.range.CustomRangeClickListener
import app.reports.range.DatePickerCallbackAdapter
import app.reports.range.ExpandBottomSheetOnShow
import app.reports.range.FragmentActionClickListener
import app.reports.range.FromDateClickListener
import app.reports.range.FromDateObserver
import app.reports.range.FromDateSelectedLambda
import app.reports.range.TimeRangeClickListener
import app.reports.range.ToDateClickListener
import app.reports.range.ToDateObserver
import app.reports.range.ToDateSelectedLambda
import app.transition2.findFragment
import app.factory.DateRangeViewModel

class TimeRangeSelectionFragment : BottomSheetDialogFragment() {

    /**
     * This comes from the host activity's ViewModelProvider, so every fragment of that activity
     * shares the same instance. The first access also overwrites draftRange with the period read
     * from the arguments. lazy keeps whatever that first access returned, including null when no
     * activity was attached.
     */
    val viewModel: DateRangeViewModel? by lazy {
        (activity as? FragmentActivity)?.let { activity ->
            ViewModelProvider(activity)[DateRangeViewModel::class.java].also { model ->
                arguments?.let { model.draftRange = ReportsChartHelper.periodFromBundle(it) }
            }
        }
    }

    /**
     * These are bound in onViewCreated, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fromDateBlock: OneLineView
    lateinit var toDateBlock: OneLineView
    lateinit var applyButton: Button

    override fun getTheme() = AppStyles.AppBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener(ExpandBottomSheetOnShow())

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutRes.fragment_time_range_selection, container, false)
    }

    /**
     * The model outlives this fragment, so its four LiveData values are reset to null here.
     * postValue delivers each null later on the main thread, not at once.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.apply {
            customRangeData.postValue(null)
            rangeData.postValue(null)
            startLabel.postValue(null)
            endLabel.postValue(null)
        }
    }

    override fun onStart() {
        super.onStart()

        // Any link may be null, for example no dialog when the fragment is shown embedded, and
        // then the flag is skipped. OR keeps the flags already set.
        dialog?.window?.decorView?.let { decorView ->
            decorView
                .systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Here this.view is the view just passed in, so the block always runs and the lateinit
        // fields are set before they are used below.
        this.view?.run {
            fromDateBlock = findViewById(IdRes.fragment_time_range_from_date_block)
            toDateBlock = findViewById(IdRes.fragment_time_range_to_date_block)
            applyButton = findViewById(IdRes.fragment_time_range_selection_button_apply)

            with(fromDateBlock) {
                setTitle(StringResources.order_filter_from_date)
            }

            with(toDateBlock) {
                setTitle(StringResources.order_filter_to_date)
            }
        }

        fromDateBlock.setOnClickListener(FragmentActionClickListener(this, 0))
        toDateBlock.setOnClickListener(TimeRangeClickListener(this))
        applyButton.setOnClickListener(CustomRangeClickListener(this))

        // Pickers already held by childFragmentManager under these tags, such as ones restored
        // after recreation, get a new dateListener that wraps a lambda bound to this fragment.
        // When no fragment has the tag, the null result skips the assignment.
        val fromDatePickerFragment = childFragmentManager.findFragment<ReportsDatePickerDialogFragment>(TAG_FROM_DATE_PICKER)
        val fromDatePickedLambda = FromDateSelectedLambda(this)
        fromDatePickerFragment?.dateListener = DatePickerCallbackAdapter(fromDatePickedLambda)

        val toDatePickerFragment = childFragmentManager.findFragment<ReportsDatePickerDialogFragment>(TAG_TO_DATE_PICKER)
        val toDatePickedLambda = ToDateSelectedLambda(this)
        toDatePickerFragment?.dateListener = DatePickerCallbackAdapter(toDatePickedLambda)

        // Reads the range period from the arguments
        val rangePeriod = ReportsChartHelper.periodFromBundle(requireArguments())
        viewModel?.apply {
            // The period comes from the model's draftRange, which must be non-null here or !!
            // throws, while both dates come from the arguments.
            selectedRange = TimeRange(draftRange!!.period, rangePeriod.fromDate, rangePeriod.toDate)
            updateStartDate(rangePeriod.fromDate)
            updateEndDate(rangePeriod.toDate)
        }

        // The fragment itself, not its view, is the lifecycle owner, so these observers stay
        // registered until the fragment is destroyed.
        viewModel?.apply {
            startLabel?.observe(this@TimeRangeSelectionFragment, FromDateObserver(this@TimeRangeSelectionFragment))
            endLabel?.observe(this@TimeRangeSelectionFragment, ToDateObserver(this@TimeRangeSelectionFragment))
            customRangeData?.observe(this@TimeRangeSelectionFragment, FromDateClickListener(this@TimeRangeSelectionFragment))
            rangeData?.observe(this@TimeRangeSelectionFragment, ToDateClickListener(this@TimeRangeSelectionFragment))
        }
    }

    companion object {

        /**
         * onViewCreated looks up existing date pickers in childFragmentManager under these tags.
         */
        private const val TAG_FROM_DATE_PICKER = "from_date_picker"
        private const val TAG_TO_DATE_PICKER = "to_date_picker"

        private const val EXTRA_MIN_DATE_MILLIS = "min_date"
        private const val EXTRA_MAX_DATE_MILLIS = "max_date"
        private const val EXTRA_DATE_MILLIS = "date"

        @JvmStatic
        fun createDatePickerFragment(date: Date?, fromDate: Date?, toDate: Date?) = Bundle().apply {
            date?.let { putLong(EXTRA_DATE_MILLIS, it.time) }
            fromDate?.let { putLong(EXTRA_MIN_DATE_MILLIS, it.time) }
            toDate?.let { putLong(EXTRA_MAX_DATE_MILLIS, it.time) }
        }.let { ReportsDatePickerDialogFragment().apply { arguments = it } }
    }
}
