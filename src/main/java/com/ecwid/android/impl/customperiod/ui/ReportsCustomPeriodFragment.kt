/*
 * Shows a bottom sheet where the user picks the start and end dates of a custom report period. The
 * start and end timestamps from the fragment arguments are passed to the view model. render
 * colours each date red when its state reports an error, and disables apply while either date has
 * an error. ShowRangeCalendar opens a date picker that only allows days inside the given window,
 * and on or after the registration date when one is given. Its confirm button goes to a
 * PeriodBoundaryHandler for that boundary. SendResult passes the result to an activity-scoped view
 * model and closes the sheet.
 */
package com.ecwid.android.impl.customperiod.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import args.LongArgument
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.impl.customperiod.ReportsCustomEndDateValidators
import com.ecwid.android.impl.customperiod.ReportsCustomStartDateValidators
import com.ecwid.android.mvvm.BaseMvvmBottomSheetFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import reports.view.ReportsCustomPeriodBinding
import io.sentry.hints.o_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.customperiod.listeners.ApplyPeriodClickListener
import app.customperiod.listeners.DateSelectionListener
import app.customperiod.listeners.DelegatingClickListener
import app.customperiod.listeners.PeriodBoundaryHandler
import app.customperiod.listeners.ReportsCustomPeriodEffect
import app.customperiod.listeners.ReportsCustomPeriodState
import app.customperiod.listeners.ReportsCustomPeriodViewModel
import app.customperiod.listeners.ReportsCustomPeriodViewModelProvider
import app.customperiod.listeners.SendResult
import app.customperiod.listeners.ShowRangeCalendar
import app.customperiod.listeners.StartDateClickListener
import app.reports.res.IdRes
import app.reports.res.LayoutRes
import app.resources.ColorResources
import app.resources.StyleIds
import strings.StringResources

internal class ReportsCustomPeriodFragment : BaseMvvmBottomSheetFragment<ReportsCustomPeriodState, ReportsCustomPeriodEffect, ReportsCustomPeriodViewModel, ReportsCustomPeriodBinding>() {

    /**
     * Falls back to 0L when the bundle has no value under this key; the value is read when the
     * view model is created.
     */
    @JvmField
    val startTimestampArgument = LongArgument(Arguments.StartTimestamp, 0L)
    @JvmField
    val endTimestampArgument = LongArgument(Arguments.EndTimestamp, 0L)
    private val argStartTimestampValue by startTimestampArgument
    private val argEndTimestampValue by endTimestampArgument
    /**
     * Lazy, so requireActivity is only called on first use, from SendResult; it throws if the
     * fragment is no longer attached at that point. Because it comes from the activity's store,
     * other code in the same activity can observe the result.
     */
    private val activityViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras,
        )[ReportsCustomPeriodViewModelProvider::class]
    }

    /**
     * Parameters are given in the order start, then end; the lambda runs only when the view model
     * is first created.
     */
    @JvmField
    val viewModelLazy = viewModel<ReportsCustomPeriodViewModel> {
        parametersOf(argStartTimestampValue, argEndTimestampValue)
    }
    private val periodViewModel by viewModelLazy
    private lateinit var startDateView: OneLineView
    private lateinit var endDateView: OneLineView
    private lateinit var applyButton: MaterialButton

    override val viewModel: ReportsCustomPeriodViewModel get() = periodViewModel

    /**
     * Saves the views that render and the listeners use; these lateinit fields throw if they are
     * read before this method runs.
     */
    override fun onBindingReady(viewBinding: ReportsCustomPeriodBinding) {
        startDateView = viewBinding.start
        endDateView = viewBinding.end
        applyButton = viewBinding.apply
    }

    /**
     * Every listener gets the fragment itself, not the view model, so each click is handled
     * through this fragment.
     */
    override fun onBindingStateRestored(viewBinding: ReportsCustomPeriodBinding) {
        startDateView.setOnClickListener(
            StartDateClickListener(
                this,
            ),
        )
        endDateView.setOnClickListener(
                DelegatingClickListener(this, 0)
        )
        applyButton.setOnClickListener(
            ApplyPeriodClickListener(this),
        )
    }

    override fun render(state: ReportsCustomPeriodState) {
        val startData = state.startData
        val startTextColor = if (startData.hasError) ColorResources.u2_red else ColorResources.u2_label_secondary
        startDateView.setValueText(startData.text, null)
        startDateView.setValueTextColorId(startTextColor)

        val endData = state.endData
        val endTextColor = if (endData.hasError) ColorResources.u2_red else ColorResources.u2_label_secondary
        endDateView.setValueText(endData.text, null)
        endDateView.setValueTextColorId(endTextColor)
        // Apply is enabled only when neither date has an error; for example, if the start has an
        // error and the end has none, apply is disabled.
        applyButton.isEnabled = !(state.startData.hasError || endData.hasError)
    }

    override fun handleCommand(command: ReportsCustomPeriodEffect) {
        when (command) {
            is ShowRangeCalendar -> {
                val boundary = command.boundary
                val constraintStartDate = command.constraintStartDate
                val constraintEndDate = command.constraintEndDate
                // The window edges become validators, so days outside the constraint window are
                // shown but cannot be picked.
                val startValidationDate =
                    ReportsCustomStartDateValidators(startTimestamp = constraintStartDate)
                val endValidationDate =
                    ReportsCustomEndDateValidators(endTimestamp = constraintEndDate)
                val validators = mutableListOf<CalendarConstraints.DateValidator>(
                    startValidationDate,
                    endValidationDate,
                )
                // With no registration date, only the two window validators are checked; otherwise
                // a third one also rejects every day before the registration time.
                val registrationDate = command.registrationDate
                if (registrationDate != null) {
                    val dateValidationRegistration =
                        DateValidatorPointForward.from(registrationDate.time)
                    validators.add(dateValidationRegistration)
                }

                val constraintsBuilder = CalendarConstraints.Builder()
                // allOf accepts a day only if every validator accepts it. For example, with a
                // window from the 1st to the 31st and registration on the 10th, only days 10
                // through 31 can be picked.
                constraintsBuilder.setValidator(
                    CompositeDateValidator.allOf(
                        validators,
                    ),
                )
                // setStart and setEnd limit which months the picker can show; the validators limit
                // which days inside them can be picked.
                constraintsBuilder.setStart(constraintStartDate)
                constraintsBuilder.setEnd(constraintEndDate)
                val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
                datePickerBuilder.setTitleText(StringResources.Reports_Common_SelectPeriod_Title)
                datePickerBuilder.setTheme(StyleIds.EcwidRangeCalendarTheme)
                datePickerBuilder.setCalendarConstraints(constraintsBuilder.build())
                // Opens the picker with the selection carried by the effect already chosen.
                datePickerBuilder.setSelection(command.selection)
                val datePicker = datePickerBuilder.build()
                // The boundary travels with the handler so that the confirmed date updates the
                // start or the end, whichever opened the picker.
                datePicker.addOnPositiveButtonClickListener(
                        DateSelectionListener(
                                PeriodBoundaryHandler(
                                        fragment = this, boundary = boundary
                                ))
                )
                // Uses the child fragment manager, so the picker is attached to this sheet rather
                // than to the activity.
                datePicker.show(childFragmentManager, "date_picker_tag")
            }
            is SendResult -> {
                // The result is sent before dismiss so that it is passed on before the sheet
                // closes.
                activityViewModel.sendResult(command.result)
                dismiss()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ReportsCustomPeriodBinding {
        // attachToRoot is false because the caller attaches the returned root view itself.
        val view: View = inflater.inflate(
            LayoutRes.fragment_reports_custom_period,
            container,
            false,
        )
        // Holds the id of the first required child view that could not be found
        var missingViewId = IdRes.fragment_reports_custom_period_apply
        // The required views are looked up in the order apply, end, start. missingViewId is set
        // before each lookup, so the exception names the first view that is missing.
        val applyView = o_2.a(missingViewId, view) as MaterialButton?
        if (applyView != null) {
            missingViewId = IdRes.fragment_reports_custom_period_end_date
            val endView = o_2.a(missingViewId, view) as OneLineView?
            if (endView != null) {
                missingViewId = IdRes.fragment_reports_custom_period_start_date
                val startView = o_2.a(missingViewId, view) as OneLineView?
                if (startView != null) {
                    // The root view must be a LinearLayout, otherwise the cast throws. Note that
                    // the constructor takes the end view before the start view.
                    return ReportsCustomPeriodBinding(view as LinearLayout, endView, startView, applyView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {}

    /**
     * These bundle keys are used by the two LongArgument fields when they read the timestamps.
     */
    private object Arguments {
        const val StartTimestamp = "start_timestamp_value"
        const val EndTimestamp = "end_timestamp_value"
    }
}
