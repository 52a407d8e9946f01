/*
 * Provides a bottom sheet for choosing a custom date range. On first creation the start and end
 * come from the fragment arguments and are shown in two rows. Taps on the rows and the apply
 * button go to listener classes that receive this fragment. Date pickers built by createDatePicker
 * are limited to between the earliest stored order date and the end of today. Their selections
 * arrive in onStartDateSelected and onEndDateSelected, which move start to the start of its day
 * and end to the end of its day. After recreation, pickers already on screen are found by tag and
 * reconnected.
 */
package com.ecwid.android.ui.dashboard.storestatistics.datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import bindings.CustomTimeRangeBinding
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import com.google.android.material.button.MaterialButton
import app.core2.DateUtils2 as DateUtils
import app.dashboard.datepicker.ApplyDateRangeClickListener
import app.dashboard.datepicker.EndDateClickListener
import app.dashboard.datepicker.StartDateClickListener
import app.media.decrypt.DateSelectionListener
import app.format.FormatterRegistry
import app.transition2.FragmentUtils
import io.sentry.hints.o_2
import java.util.Date
import app.orders.OrderCreateDateQuery
import app.realm2.LegacyRealm
import resources.LayoutIds
import app.di10.ViewIds
import app.orders.OrdersStorage
import app.time.Clock

class CustomTimeRangePickerFragment :
    BottomSheetViewBindingFragment<CustomTimeRangeBinding>(skipCollapsed = true) {

    /**
     * Both dates stay null until set from the arguments or by a selection.
     */
    @JvmField
    var startDate: Date? = null
    @JvmField
    var endDate: Date? = null
    lateinit var startDateView: OneLineView
    lateinit var endDateView: OneLineView
    lateinit var applyButton: MaterialButton


    val clock = Clock()
    /**
     * The earliest order creation date is read from the user realm on first use, falling back to
     * Clock.defaultStartDate() when none is found. The lazy value is unsynchronized, so it must
     * only be read from one thread.
     */
    val defaultStartDate: Date? by lazy(LazyThreadSafetyMode.NONE) {
        val query = OrderCreateDateQuery(OrdersStorage())
        val date = LegacyRealm.readUserRealm(query) as Date?
        date ?: Clock.defaultStartDate()
    }
    /**
     * Fixed when the fragment is constructed, not recomputed each time a picker opens.
     */
    val maxDate: Date = DateUtils.endOfToday()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CustomTimeRangeBinding {
        // The dates block must exist but is not passed to the binding; the lookup order decides
        // which missing ID the exception names.
        val view = inflater.inflate(LayoutIds.fragment_custom_time_range_picker, container, false)

        var id = ViewIds.fragment_time_range_dates_block
        val datesBlock = o_2.a(id, view) as SectionWithLinearContentView?
        if (datesBlock != null) {
            id = ViewIds.fragment_time_range_from_date_block
            val fromDate = o_2.a(id, view) as OneLineView?
            if (fromDate != null) {
                id = ViewIds.fragment_time_range_selection_button_apply
                val applyButton = o_2.a(id, view) as MaterialButton?
                if (applyButton != null) {
                    id = ViewIds.fragment_time_range_to_date_block
                    val toDate = o_2.a(id, view) as OneLineView?
                    if (toDate != null) {
                        val rootView = view as LinearLayout
                        return CustomTimeRangeBinding(rootView, fromDate, toDate, applyButton)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingReady(binding: CustomTimeRangeBinding) {
        startDateView = binding.fromDate
        endDateView = binding.toDate
        applyButton = binding.applyButton
    }

    override fun onBindingStateRestored(binding: CustomTimeRangeBinding) {
        // Listeners are set on every state restore because the new views after recreation have
        // none.
        startDateView.setOnClickListener(StartDateClickListener(this))
        endDateView.setOnClickListener(EndDateClickListener(this))
        applyButton.setOnClickListener(ApplyDateRangeClickListener(this))

        (FragmentUtils.findFragment(childFragmentManager, "start_date_picker") as DatePickerDialogFragment?)
            ?.dateListener = DateSelectionListener(::onStartDateSelected)

        (FragmentUtils.findFragment(childFragmentManager, "end_date_picker") as DatePickerDialogFragment?)
            ?.dateListener = DateSelectionListener(::onEndDateSelected)
    }

    override fun onBindingCreated(savedInstanceState: Bundle?, binding: CustomTimeRangeBinding) {
        // Seeding only on first creation keeps a restored sheet from resetting to the argument
        // dates.
        if (savedInstanceState == null) {
            arguments?.let {
                // A missing key reads as 0, which gives the epoch date.
                val initialStartDate = Date(it.getLong("start_date_picker"))
                val initialEndDate = Date(it.getLong("end_date_picker"))

                this.startDate = initialStartDate
                this.endDate = initialEndDate

                showDate(startDateView, initialStartDate)
                showDate(endDateView, initialEndDate)
            }
        }
    }

    /**
     * Each argument is written only when its value is non-null. The picker treats a missing date
     * as now and a missing bound as no limit.
     */
    fun createDatePicker(date: Date?): DatePickerDialogFragment {
        val minimumDate = defaultStartDate
        val maximumDate = maxDate

        val args = Bundle()
        date?.let {
            args.putLong("date", it.time)
        }

        minimumDate?.let {
            args.putLong("min_date", it.time)
        }

        maximumDate?.let {
            args.putLong("max_date", it.time)
        }

        val delegate = DatePickerDialogFragment()

        delegate.arguments = args
        return delegate
    }

    fun onStartDateSelected(date: Date) {
        // Picking 15:30 on a day stores 00:00 of that day as the start. If the current end is
        // earlier than that, the end moves to the end of the same day.
        val dayStart = DateUtils.startOfDay(date)
        startDate = dayStart
        showDate(startDateView, date)
        endDate?.let { end ->
            // if start date is after end date, end date will be set to start date
            if (end.before(dayStart)) {
                val dayEnd = DateUtils.endOfDay(dayStart)
                endDate = dayEnd
                showDate(endDateView, dayStart)
                // if end date is before start date, start date will be set to end date
                startDate?.let { start ->
                    if (start.after(dayEnd)) {
                        onStartDateSelected(dayEnd)
                    }
                }
            }
        }
    }

    fun onEndDateSelected(date: Date) {
        // Only the end is normalized here; an earlier start is left as it is.
        endDate = DateUtils.endOfDay(date)
        showDate(endDateView, date)
    }

    /**
     * Implemented by StoreStatisticsFragment, which saves the range and loads orders for it.
     */
    interface DateRangeSelectionListener {
        fun onRangeSelected(startDate: Date, endDate: Date)
    }

    companion object {
        fun showDate(view: OneLineView, date: Date) {
            val formatter = FormatterRegistry.orderDateFormatter
            // A relative description is used when describeDaysAgo gives text, otherwise the short
            // date format.
            val displayedRange = formatter.formatter.describeDaysAgo(date)
            val labelString = displayedRange.text
                ?: formatter.formatDateShort(date)
            view.setTitleText(labelString, null)
        }
    }
}
