/*
 * Shows a bottom sheet where the user picks when to be reminded about an order: in one hour,
 * tomorrow, or at a custom date and time. createBinding inflates and checks the views,
 * onBindingReady caches them into fields, and onBindingStateRestored wires them to click
 * listeners. After that, the view model drives the sheet through render for state and
 * handleCommand for one-off commands. Those commands open a date or time picker, dismiss the
 * sheet, or enqueue a one-time OrderDetailsReminderWorker request. That request is unique per
 * order inner ID and carries the order ID and the reminder time.
 */
package com.ecwid.android.ui.order.reminder.ui

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import androidx.viewbinding.ViewBinding
import app.di10.AppResources
import appresources.LayoutIds
import app.di10.ViewIds
import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.mvvm.BaseMvvmBottomSheetFragment
import com.ecwid.android.ui.dashboard.storestatistics.datepicker.DatePickerDialogFragment
import com.ecwid.android.ui.order.reminder.OrderDetailsReminderWorker
import com.google.android.material.button.MaterialButton
import databinding.FragmentOrderDetailsReminderBinding
import dateformats.CustomDateFormatter
import app.resources.ColorResources
import design.CustomDateClickListener
import design.CustomTimeClickListener
import design.TomorrowReminderClickListener
import feedback.AppStyles
import feedback.applyButtonStyle
import app.format3.DateFormatter
import app.time.Clock
import fragmentargs.ArgumentProperty
import fragmentargs.LongArgument
import io.sentry.hints.o_2
import io.sentry.z0_2
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import localization.StringResources
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.parametersOf
import app.reminder.ClearReminderWork
import reminder.CustomReminderClickListener
import app.reminder.EnqueueReminderWork
import app.reminder.HoursReminderClickListener
import app.reminder.OneHourReminderClickListener
import app.reminder.OrderDetailsReminderState
import app.reminder.ReminderDatePicker
import app.reminder.ReminderTimePicker
import app.reminder.ReminderViewModel
import app.reminder.ReminderWork
import app.reminder.TimeSetListener
import viewext.setVisible

/**
 * Bottom sheet fragment for setting order reminders.
 * Allows user to choose reminder times:
 *
 * - In one hour
 * - Tomorrow
 * - Custom date/time
 */
class OrderDetailsReminderFragment : BaseMvvmBottomSheetFragment<OrderDetailsReminderState, Any, ReminderViewModel, ViewBinding>() {

    /**
     * These lateinit view fields are assigned only in onBindingReady. render reads them, so
     * calling it before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var presetsContainer: LinearLayout

    internal lateinit var customContainer: LinearLayout

    internal lateinit var tomorrowText: TextView

    internal lateinit var customDateTextView: TextView

    internal lateinit var customTimeTextView: TextView

    internal lateinit var errorContainer: LinearLayout

    internal lateinit var addButton: MaterialButton

    // Properties
    private val orderInnerId: Long by LongArgument("order_details_reminder_extra_order_inner_ID", 0L)
    /**
     * Nullable. A null value reaches the view model as is and is turned into an empty string only
     * when a reminder is enqueued.
     */
    private val orderId: String? by ArgumentProperty("order_details_reminder_extra_order_ID")

    // ViewModel resolved by Koin with the order ID as parameter
    override val viewModel: ReminderViewModel by koinViewModel {
        // The delegate creates the view model lazily on first access and passes the order ID
        // argument as its Koin parameter.
        parametersOf(
            orderId
        )
    }

    /**
     * Copies the binding's views into fields so render can reach them without the binding. The
     * cast assumes the binding came from createBinding below.
     */
    override fun onBindingReady(viewBinding: ViewBinding) = with(viewBinding as FragmentOrderDetailsReminderBinding) {
        presetsContainer = fragmentOrderDetailsReminderContainer
        customContainer = fragmentOrderDetailsReminderCustomContainer
        tomorrowText = fragmentOrderDetailsReminderTomorrow
        customDateTextView = fragmentOrderDetailsReminderCustomDateValue
        customTimeTextView = fragmentOrderDetailsReminderCustomTimeValue
        errorContainer = fragmentOrderDetailsReminderCustomErrorContainer
        addButton = fragmentOrderDetailsReminderCustomButton
    }

    /**
     * Each lookup first stores its ID in missingId. When a lookup comes back null, return@run
     * leaves the block with missingId naming the view that failed. The binding is returned only
     * when all twelve lookups succeed.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflates the layout and checks that every required view is present
        val view = inflater.inflate(LayoutIds.fragment_order_details_reminder, container, false)
        var missingId = ViewIds.fragment_order_details_reminder_container
        run {
            val reminderContainer = o_2.a(missingId, view) as LinearLayout? ?: return@run
            missingId = ViewIds.fragment_order_details_reminder_custom
            val custom = o_2.a(missingId, view) as TextView? ?: return@run
            missingId = ViewIds.fragment_order_details_reminder_custom_button
            val customButton = o_2.a(missingId, view) as MaterialButton? ?: return@run
            missingId = ViewIds.fragment_order_details_reminder_custom_container
            val customContainerLayout = o_2.a(missingId, view) as LinearLayout? ?: return@run
            missingId = ViewIds.fragment_order_details_reminder_custom_date_container
            val customDateContainer = o_2.a(missingId, view) as LinearLayout? ?: return@run
            missingId = ViewIds.fragment_order_details_reminder_custom_date_value
            val customDateValue = o_2.a(missingId, view) as TextView? ?: return@run
            missingId = ViewIds.fragment_order_details_reminder_custom_error_container
            val customErrorContainer = o_2.a(missingId, view) as LinearLayout? ?: return@run
            missingId = ViewIds.fragment_order_details_reminder_custom_time_container
            val customTimeContainer = o_2.a(missingId, view) as LinearLayout? ?: return@run
            missingId = ViewIds.fragment_order_details_reminder_custom_time_value
            val customTimeValue = o_2.a(missingId, view) as TextView? ?: return@run
            missingId = ViewIds.fragment_order_details_reminder_in_one_hour
            val inOneHour = o_2.a(missingId, view) as TextView? ?: return@run
            missingId = ViewIds.fragment_order_details_reminder_tomorrow
            val tomorrow = o_2.a(missingId, view) as TextView? ?: return@run
            missingId = ViewIds.view_section_header_with_content_title_divider
            // The divider only has to exist; it is not passed into the binding.
            o_2.a(missingId, view) as HorizontalDivider? ?: return@run
            return FragmentOrderDetailsReminderBinding(
                view as LinearLayout,
                reminderContainer,
                custom,
                customButton,
                customContainerLayout,
                customDateContainer,
                customDateValue,
                customErrorContainer,
                customTimeContainer,
                customTimeValue,
                inOneHour,
                tomorrow
            )
        }
        // Reached only after a failed lookup. For example, if the custom button is absent,
        // missingId still holds the custom button ID, and its resource name goes into the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Every listener receives this fragment so it can act on it when its view is clicked.
     */
    override fun onBindingStateRestored(viewBinding: ViewBinding) = with(viewBinding as FragmentOrderDetailsReminderBinding) {
        // Quick time option click listeners
        fragmentOrderDetailsReminderInOneHour.setOnClickListener(OneHourReminderClickListener(this@OrderDetailsReminderFragment))
        fragmentOrderDetailsReminderTomorrow.setOnClickListener(TomorrowReminderClickListener(this@OrderDetailsReminderFragment, 1))

        // Custom option click listener
        fragmentOrderDetailsReminderCustom.setOnClickListener(CustomReminderClickListener(this@OrderDetailsReminderFragment))

        // Custom date and time click listeners
        fragmentOrderDetailsReminderCustomDateContainer.setOnClickListener(CustomDateClickListener(this@OrderDetailsReminderFragment, 1))
        fragmentOrderDetailsReminderCustomTimeContainer.setOnClickListener(CustomTimeClickListener(this@OrderDetailsReminderFragment, 1))

        // Confirm custom reminder button click listener
        addButton.setOnClickListener(HoursReminderClickListener(this@OrderDetailsReminderFragment))
    }

    // MVVM lifecycle methods
    override fun handleCommand(command: Any): Unit = when (val work = command as ReminderWork) {
        is ReminderDatePicker -> executeSelectDate(work.reminderDate)
        is ReminderTimePicker -> executeSelectTime(work.reminderDate)
        is ClearReminderWork -> executeClearReminder()
        is EnqueueReminderWork -> executeCreateWork(work.remindAtMs, orderId.orEmpty(), orderInnerId)
        else -> Unit
    }

    /**
     * Runs inside the state's scope, so bare names refer to state properties, which is why the
     * tomorrow field is written with a this@ qualifier. isCustomDateDisplayed shows either the
     * presets or the custom section, never both.
     */
    override fun render(viewState: OrderDetailsReminderState) = viewState.run {
        // Update visibility
        presetsContainer.setVisible(isCustomDateDisplayed.not())
        customContainer.setVisible(isCustomDateDisplayed)
        // Update text fields
        this@OrderDetailsReminderFragment.tomorrowText.text = tomorrowText

        // Format and display selected date and time
        if (isCustomDateDisplayed) {
            // The custom date and time are written only while the custom section is shown. In
            // preset mode these views keep whatever they last displayed.
            val formatter = DateFormatter
            customDateTextView.text = DateFormatter.formatDateSystem(reminderDate)
            customTimeTextView.text = formatter.formatTimeUs(reminderDate)

            // Show/hide error and enable/disable button based on validation
            when {
                // A time error paints the time red, shows the error row and disables the add
                // button so the reminder cannot be confirmed. Otherwise all three are reset.
                hasTimeError -> {
                    customTimeTextView.setTextColor(AppResources.getColor(ColorResources.u2_red))
                    errorContainer.setVisible(true)
                    addButton.setEnabled(false)
                }
                else -> {
                    customTimeTextView.setTextColor(AppResources.getColor(ColorResources.u2_label_secondary))
                    errorContainer.setVisible(false)
                    addButton.setEnabled(true)
                }
            }

            // The label embeds the chosen date and time, so it is refreshed on every render in
            // custom mode, whether or not there is an error.
            addButton.text = AppResources.stringFormatter.format(
                StringResources.OrderDetails_AddReminder_Selection_Button,
                "date" to CustomDateFormatter.orderDateFormatter.formatOrderDateTime(reminderDate)
            )
        }
    }

    /**
     * Applies the confirm style to the root view, if one exists, then closes the sheet.
     */
    private fun executeClearReminder() {
        view?.applyButtonStyle(AppStyles.CONFIRM)
        dismiss()
    }

    /**
     * Opens the date picker bounded from now up to midnight starting the day 363 days ahead.
     * Opened at 15:30 on day D, the latest pick is 00:00 on D+363. The chosen date comes back
     * through the listener set below.
     */
    private fun executeSelectDate(date: Date?) {
        val minDate = Clock.now()
        // latest selectable date: start of the day, 363 days ahead
        val maxDay = Calendar.getInstance().apply {
            // reset hour, minute, second and millisecond fields to their minimum values
            set(Calendar.HOUR_OF_DAY, getMinimum(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, getMinimum(Calendar.MINUTE))
            set(Calendar.SECOND, getMinimum(Calendar.SECOND))
            set(Calendar.MILLISECOND, getMinimum(Calendar.MILLISECOND))
            // Added after the time fields are zeroed, so the limit falls at the start of that day
            // instead of at the current time of day.
            add(Calendar.DAY_OF_YEAR, 363)
        }.time

        // define options for the dialog
        val options = Bundle().apply {
            // define selected date
            date?.let { putLong("date", it.time) }
            // The limits go in as epoch milliseconds alongside the optional preselected date. A
            // null date leaves nothing preselected.
            minDate?.let { putLong("min_date", it.time) }
            maxDay?.let { putLong("max_date", it.time) }
        }
        // display date picker and get user selection
        DatePickerDialogFragment().run {
            // Arguments are attached before show so they are present when the dialog is created.
            arguments = options
            dateListener = z0_2(this@OrderDetailsReminderFragment)
            // Shown through the child fragment manager under a fixed tag, which ties the dialog to
            // this sheet rather than to the activity.
            show(this@OrderDetailsReminderFragment.childFragmentManager, ORDER_DETAILS_REMINDER_DATE_PICKER_TAG)
        }
    }

    /**
     * Opens a 24-hour time picker preset to the hour and minute of the given date in the default
     * time zone. The picked time returns through TimeSetListener bound to this fragment.
     */
    private fun executeSelectTime(date: Date?) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        TimePickerDialog(
            /* context = */ context,
            /* listener = */ TimeSetListener(this),
            /* hourOfDay = */ hour,
            /* minute = */ minute,
            /* is24HourView = */ true
        ).show()
    }

    /**
     * Schedules the worker to run at remindAtMs by turning it into a delay from the current
     * moment. A time one hour ahead gives 3,600,000 ms.
     */
    private fun executeCreateWork(
        remindAtMs: Long,
        orderId: String,
        orderInnerId: Long
    ) {
        // requireContext throws if the fragment is no longer attached, so this must run while the
        // sheet is still attached.
        val ctx = requireContext()

        // These keys must match the ones OrderDetailsReminderWorker reads. Otherwise the worker
        // sees an empty order ID and a zero time.
        val inputData = workDataOf(
            "order_details_reminder_worker_order_id" to orderId,
            "order_details_reminder_worker_remind_at" to remindAtMs,
        )

        val delay = remindAtMs - System.currentTimeMillis()
        // The inner ID is also added as a tag, so the request can be looked up by tag as well as
        // by its unique name.
        val workRequest = OneTimeWorkRequestBuilder<OrderDetailsReminderWorker>()
            .addTag("$orderInnerId")
            .setInputData(inputData)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .build()

        // The unique name is the inner ID and the policy is REPLACE, so a new reminder for the
        // same order cancels any pending one. Only one reminder per inner ID can be waiting. When
        // the argument is absent, the inner ID falls back to 0 and the name is "0".
        WorkManager.getInstance(ctx)
            .enqueueUniqueWork(
                "$orderInnerId",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
    }

    companion object {
        /**
         * Tag under which the date picker dialog is added to the child fragment manager.
         */
        private const val ORDER_DETAILS_REMINDER_DATE_PICKER_TAG = "order_details_reminder_date_picker_tag"
    }
}
