/*
 * Holds the report period dialog's views: a ScrollView root and eight TextWidget choices, one per
 * period, from a single day through lifetime, plus a custom one. Everything is handed in through
 * the constructor and stays final, and getRoot returns the ScrollView, whose field is private.
 */
package reports.view;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.TextWidget;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the report period dialog's views (dialog_report_period).
 */
public final class ReportPeriodBinding implements ViewBinding {

    @NotNull
    private final ScrollView rootView;

    @NotNull
    public final TextWidget customButton;

    @NotNull
    public final TextWidget dayButton;

    @NotNull
    public final TextWidget last30DaysButton;

    @NotNull
    public final TextWidget lastWeekButton;

    @NotNull
    public final TextWidget lifetimeButton;

    @NotNull
    public final TextWidget thisMonthButton;

    @NotNull
    public final TextWidget thisWeekButton;

    @NotNull
    public final TextWidget thisYearButton;

    /**
     * The eight TextWidget parameters share one type and sit in alphabetical order, so a swapped
     * pair still compiles and ties a button to the wrong period.
     */
    public ReportPeriodBinding(
            @NotNull ScrollView rootView,
            @NotNull TextWidget customButton,
            @NotNull TextWidget dayButton,
            @NotNull TextWidget last30DaysButton,
            @NotNull TextWidget lastWeekButton,
            @NotNull TextWidget lifetimeButton,
            @NotNull TextWidget thisMonthButton,
            @NotNull TextWidget thisWeekButton,
            @NotNull TextWidget thisYearButton
    ) {
        this.rootView = rootView;
        this.customButton = customButton;
        this.dayButton = dayButton;
        this.last30DaysButton = last30DaysButton;
        this.lastWeekButton = lastWeekButton;
        this.lifetimeButton = lifetimeButton;
        this.thisMonthButton = thisMonthButton;
        this.thisWeekButton = thisWeekButton;
        this.thisYearButton = thisYearButton;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
