/*
 * Shows a bottom sheet of date presets and hands the chosen period back to the activity. Tapping a
 * preset other than custom works out its date range and chart step, then posts a
 * SendReportsPeriodsResult command through the view model. When handleCommand receives that
 * command, it publishes the result to an activity-scoped store and closes the sheet. Tapping
 * custom opens a custom period screen instead, seeded with the view model's current start and end
 * times. The view model is built from two timestamp arguments.
 */
package com.ecwid.android.impl.period.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import arguments.LongArgument
import com.ecwid.android.mvvm.BaseMvvmBottomSheetFragment
import app.customperiod.listeners.ReportsCustomPeriodViewModelProvider
import reports.view.ReportsListBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.reports7.ReportsPeriodsResult
import app.reports.period.PeriodDataSource
import app.reports.period.PeriodListAdapter
import app.reports.period.ReportsPeriodsEvent as ReportsPeriodsCommand
import app.reports.period.ReportsPeriodsLoader
import android.os.Bundle
import app.reports.period.ReportsPeriodsStore
import app.reports.period.SendReportsPeriodsResult
import app.reports.period.ViewState
import reports.R
import app.reports3.DatePreset
import app.reports3.ReportsTimescale
import app.di10.CustomPeriodScreen

internal class ReportsPeriodsFragment :
    BaseMvvmBottomSheetFragment<ViewState, ReportsPeriodsCommand, PeriodDataSource, ReportsListBinding>() {

    /**
     * Scoped to the activity, so it outlives this sheet and is shared with anything else in that
     * activity that asks for the same class; first access needs the fragment attached.
     */
    private val reportsViewModel by lazy {
        ViewModelProvider(requireActivity())[ReportsCustomPeriodViewModelProvider::class]
    }

    private val selectionViewModel by lazy {
        ViewModelProvider(requireActivity())[ReportsPeriodsStore::class]
    }

    /**
     * The factory reads both timestamp arguments only when the view model is first requested, so
     * the argument delegates being declared further down causes no problem.
     */
    internal val periodsViewModel: Lazy<PeriodDataSource> = viewModel<PeriodDataSource> {
        parametersOf(argStartTimestampValue, argEndTimestampValue)
    }
    override val viewModel: PeriodDataSource by periodsViewModel

    private val adapter = PeriodListAdapter { period ->
        val model = viewModel
        when (period) {
            // Custom posts no result and leaves the sheet open; the picked range comes back later
            // through the loader started in onBindingCreated.
            DatePreset.CUSTOM -> model.range.router.navigate(
                CustomPeriodScreen(model.startTime, model.endTime)
            )
            else -> {
                // The range comes from the view model's formatter, so this and the custom path
                // share the same model instance.
                val selectionDate = model.dateFormatter.calculateRange(period)
                // Chart step per preset: today uses hours, this month days, this year months,
                // the rest days.
                val selectionInterval = when (period) {
                    DatePreset.TODAY -> ReportsTimescale.HOUR
                    DatePreset.THIS_MONTH -> ReportsTimescale.DAY
                    DatePreset.THIS_YEAR -> ReportsTimescale.MONTH
                    else -> ReportsTimescale.DAY
                }
                model.postCommand(
                    SendReportsPeriodsResult(ReportsPeriodsResult(period, selectionInterval, selectionDate))
                )
            }
        }
    }

    /**
     * Both timestamps fall back to 0 when the argument is absent.
     */
    private val argStartTimestampValue by LongArgument("start_timestamp_value", 0L)
    private val argEndTimestampValue by LongArgument("end_timestamp_value", 0L)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReportsListBinding {
        val view = inflater.inflate(R.layout.fragment_reports_periods, container, false)
        val recyclerViewId = R.id.fragment_reports_dashboard_period_rv
        // Throws a NullPointerException naming the missing id, rather than returning a binding
        // with no list.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, recyclerViewId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(recyclerViewId))
            )
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        return ReportsListBinding(view as FrameLayout, recyclerView)
    }

    override fun onBindingReady(binding: ReportsListBinding) {
        // nothing
    }

    override fun onBindingCreated(savedInstanceState: Bundle?, binding: ReportsListBinding) {
        binding.listView.adapter = adapter

        val customPeriodViewModel = reportsViewModel
        val owner = viewLifecycleOwner
        // Hands periods picked on the custom period screen on while the view is started
        owner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
            ReportsPeriodsLoader(owner, customPeriodViewModel, this@ReportsPeriodsFragment).load()
        }
    }

    override fun render(state: ViewState) {
        // nothing
    }

    override fun handleCommand(command: ReportsPeriodsCommand) {
        when (command) {
            is SendReportsPeriodsResult -> {
                // Publishes before dismissing, so the store holds the result even as the sheet
                // closes.
                selectionViewModel.publish(command.result)
                dismiss()
            }
        }
    }

    companion object
}
