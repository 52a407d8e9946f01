/*
 * A bottom sheet offering seven fixed report periods plus a custom-period button, with a Listener
 * that onAttach takes from the target fragment. onCreateView binds the layout by hand: it either
 * builds a ReportPeriodBinding or throws an exception naming the first button it could not get.
 * onViewCreated then copies the binding's buttons into the lateinit fields and attaches the click
 * handlers, so the two methods must run in that order.
 */
package com.ecwid.android.old.reports.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import app.datefilter.DateRangePeriod
import com.ecwid.android.general.base.views.TextWidget
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.reports.res.IdRes
import app.reports.res.LayoutRes
import app.customers.editor.FragmentClickListener
import app.customers.editor.ModeClickListener
import reports.view.ReportPeriodBinding
import app.resources.AppStyles
import io.sentry.hints.o_2
import app.reports.range.BottomSheetExpandListener

class ReportPeriodDialog : BottomSheetDialogFragment() {

    interface Listener {

        fun onPeriodSelected(period: DateRangePeriod)

        fun onCustomPeriodRequested()
    }

    /**
     * Because this is a public field, callers may also assign it, but onAttach overwrites it. It
     * becomes null when there is no target fragment or the target does not implement Listener.
     */
    @JvmField
    var listener: Listener? = null

    /**
     * The superclass's dialog creation reads this, so it sets the style of the bottom sheet
     * window.
     */
    override fun getTheme(): Int {
        return AppStyles.AppBottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val target: Fragment? = targetFragment
        listener = target as? Listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is set on the dialog before it is returned, so it runs each time the sheet
        // is shown.
        dialog.setOnShowListener(BottomSheetExpandListener())
        return dialog
    }

    /**
     * Stays null until onCreateView succeeds. onCreateView throws rather than return a view while
     * this is null.
     */
    var binding: ReportPeriodBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(LayoutRes.dialog_report_period, container, false)

        // Looks up every period button; the id of the first missing one is reported.
        var missingId = IdRes.periodCustomButton
        // A lookup that yields null leaves the run block early, so the binding is built only when
        // all eight buttons were found, and missingId then holds the id that failed.
        run {
            val customButton = o_2.a(missingId, root) as TextWidget? ?: return@run
            missingId = IdRes.periodDayButton
            val dayButton = o_2.a(missingId, root) as TextWidget? ?: return@run
            missingId = IdRes.periodLastThirtyDaysButton
            val last30DaysButton = o_2.a(missingId, root) as TextWidget? ?: return@run
            missingId = IdRes.periodLastWeekButton
            val lastWeekButton = o_2.a(missingId, root) as TextWidget? ?: return@run
            missingId = IdRes.periodLifetimeButton
            val lifetimeButton = o_2.a(missingId, root) as TextWidget? ?: return@run
            missingId = IdRes.periodThisMonthButton
            val thisMonthButton = o_2.a(missingId, root) as TextWidget? ?: return@run
            missingId = IdRes.periodThisWeekButton
            val thisWeekButton = o_2.a(missingId, root) as TextWidget? ?: return@run
            missingId = IdRes.periodThisYearButton
            val thisYearButton = o_2.a(missingId, root) as TextWidget? ?: return@run

            // A layout whose root is not a ScrollView fails here with ClassCastException.
            val scrollView = root as ScrollView
            binding = ReportPeriodBinding(
                scrollView,
                customButton,
                dayButton,
                last30DaysButton,
                lastWeekButton,
                lifetimeButton,
                thisMonthButton,
                thisWeekButton,
                thisYearButton
            )

            return scrollView
        }

        // Reached only when a lookup came back null. getResourceName turns the id into its
        // package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog

        if (dialog != null) {
            val window = dialog.window

            if (window != null) {
                // OR keeps the flags already set and adds dark navigation-bar icons. The step is
                // skipped when there is no dialog or window.
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }

    /**
     * These are filled from binding in onViewCreated, and reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifetimeButton: TextWidget

    lateinit var thisYearButton: TextWidget

    lateinit var thisMonthButton: TextWidget

    lateinit var thisWeekButton: TextWidget

    lateinit var last30DaysButton: TextWidget

    lateinit var lastWeekButton: TextWidget

    lateinit var dayButton: TextWidget

    lateinit var customButton: TextWidget

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copying to a local lets the null check smart-cast, since binding is a mutable property.
        val binding = this.binding
        if (binding != null) {
            this.lifetimeButton = binding.lifetimeButton
            this.thisYearButton = binding.thisYearButton
            this.thisMonthButton = binding.thisMonthButton
            this.thisWeekButton = binding.thisWeekButton
            this.last30DaysButton = binding.last30DaysButton
            this.lastWeekButton = binding.lastWeekButton
            this.dayButton = binding.dayButton
            this.customButton = binding.customButton
        }

        // Each of the seven fixed-period buttons gets its own FragmentClickListener with the same
        // argument 1. Only the custom button gets a ModeClickListener.
        this.lifetimeButton.setOnClickListener(FragmentClickListener(this, 1))
        this.thisYearButton.setOnClickListener(FragmentClickListener(this, 1))
        this.thisMonthButton.setOnClickListener(FragmentClickListener(this, 1))
        this.thisWeekButton.setOnClickListener(FragmentClickListener(this, 1))
        this.last30DaysButton.setOnClickListener(FragmentClickListener(this, 1))
        this.lastWeekButton.setOnClickListener(FragmentClickListener(this, 1))
        this.dayButton.setOnClickListener(FragmentClickListener(this, 1))
        this.customButton.setOnClickListener(ModeClickListener(this, 1))
    }

}
