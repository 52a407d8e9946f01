/*
 * Backs the store reports period picker as a state view model whose initial state is an empty
 * ReportsStoreState. A chosen preset goes through applyPeriodSelection, which maps it to a
 * ReportsPeriod and writes the preset, timescale and custom bounds into the settings reached
 * through the cache clearer. createFilter turns the same preset into a subtitle object.
 * loadOverview hands a new ReportsOverviewLoader the view model scope. Custom bounds are turned
 * into day starts by DayBoundaries before they are kept in fields or stored in settings.
 */
package app.reports;

import androidx.datastore.preferences.protobuf.n_2;

import app.mvi.StateViewModel;

import analytics.reports.DashboardPeriodAnalytics;
import analytics.reports.ReportDetailModalOpener;

import app.reports3.ReportsCustomSubtitle;
import app.reports3.DateRangeFormatter;
import app.reports3.DatePreset;
import app.reports3.DayBoundaries;
import app.reports3.ReportsCacheClearer;
import app.reports3.ReportsPeriod;
import app.reports3.ReportsPeriodSubtitle;
import app.reports3.ReportsSettings;
import app.reports3.ReportsTimescale;

import report.overview.OverviewData;

import mappers.PresetDaysMapper;

import androidx.lifecycle.ViewModelKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReportsPeriodPresenter extends StateViewModel<ReportsStoreState, Object> {

    public final DashboardPeriodAnalytics repository;
    public final ReportDetailModalOpener preferences;
    public final ReportsSettings settings;
    public final OverviewData timeRanges;
    public final DayBoundaries calculator;
    public final ReportsCacheClearer filterHolder;
    public final DateRangeFormatter labelFormatter;

    /**
     * Millis of the start of the last day included in a custom range; updateCustomRange sets it,
     * and any non-custom preset sets it back to 0.
     */
    public long customEnd;
    /**
     * Millis of the start of the first day of a custom range, or 0 after a non-custom preset is
     * applied through updateCustomRange.
     */
    public long customStart;
    /**
     * Starts true when the presenter is constructed.
     */
    public boolean initialLoad;

    public ReportsPeriodPresenter(
                    DashboardPeriodAnalytics repository,
                    ReportDetailModalOpener preferences,
                    ReportsSettings settings,
                    OverviewData timeRanges,
                    DayBoundaries calculator,
                    ReportsCacheClearer filterHolder,
                    DateRangeFormatter labelFormatter
    ) {

        this.repository = repository;
        this.preferences = preferences;
        this.settings = settings;
        this.timeRanges = timeRanges;
        this.calculator = calculator;
        this.filterHolder = filterHolder;
        this.labelFormatter = labelFormatter;

        this.initialLoad = true;
    }

    // Keeps the custom range bounds; any other preset resets them to zero.
    public static final void updateCustomRange(
                    ReportsPeriodPresenter presenter,
                    DatePreset datePreset,
                    long start,
                    long end
    ) {
        // Custom bounds (epoch seconds, the end exclusive) are stored through DayBoundaries as the
        // millis of the first day and of the last day the range includes.
        switch (datePreset) {
            case CUSTOM: {
                DayBoundaries calculator = presenter.calculator;
                long rangeStart = calculator.dayStartMillis(start);
                long rangeEnd = calculator.previousDayStartMillis(end);
                presenter.customStart = rangeStart;
                presenter.customEnd = rangeEnd;
                break;
            }
            default:
                presenter.customStart = 0L;
                presenter.customEnd = 0L;
                break;
        }
    }

    @Override
    public final ReportsStoreState createInitialState() {
        return new ReportsStoreState();
    }

    /** Loads the store's reports for the period (epoch seconds from and to) into the state. */
    public final Object loadOverview(DatePreset period, long from, long to, ReportsTimescale timescale, boolean force,
                    Continuation<? super Unit> continuation) {
        // A new loader is built for each call from the given arguments and runs in the view model
        // scope, so its work is tied to this view model's lifetime; whatever load returns for the
        // continuation is returned as is.
        return new ReportsOverviewLoader(this, period, from, to, timescale, force)
                        .load(ViewModelKt.getViewModelScope(this), continuation);
    }

    /**
     * Builds the subtitle for the period header: a custom preset gets its bounds formatted for the
     * timescale by DateRangeFormatter, and every other preset gets the fixed label that
     * PresetDaysMapper gives for it. Both results are returned as the shared n_2 type.
     */
    public final n_2 createFilter(
                    DatePreset datePreset,
                    ReportsTimescale timescale,
                    long customStart,
                    long customEnd
    ) {
        n_2 commandNoOpConsumer;
        switch (datePreset) {
            case CUSTOM: {
                String formatRange = this.labelFormatter.formatRange(
                                customStart,
                                customEnd,
                                timescale
                );
                commandNoOpConsumer = new ReportsCustomSubtitle(formatRange);
                break;
            }
            default: {
                commandNoOpConsumer = new ReportsPeriodSubtitle(
                                PresetDaysMapper.getPresetLabel(datePreset));
            }
        }
        return commandNoOpConsumer;
    }

    // Persists the selected preset, timescale and, for a custom preset, its range.
    public final void applyPeriodSelection(
                    DatePreset datePreset,
                    ReportsTimescale timescale,
                    long start,
                    long end
    ) {
        // For a custom preset the start is turned into the millis of the start of its first day;
        // for any other preset both bounds become -1, and the settings only read them in the
        // custom branch below.
        long rangeStart;
        switch (datePreset) {
            case CUSTOM:
                rangeStart = calculator.dayStartMillis(start);
                break;
            default:
                rangeStart = -1;
                break;
        }

        long rangeEnd;
        switch (datePreset) {
            case CUSTOM:
                rangeEnd = calculator.previousDayStartMillis(end);
                break;
            default:
                rangeEnd = -1;
                break;
        }

        // A custom range keeps its end in the custom timestamps, so the last end timestamp written
        // further down is -1 for it; other presets keep the raw end passed in.
        if (datePreset == DatePreset.CUSTOM) {
            end = -1;
        }

        ReportsCacheClearer reportsCacheClearer = this.filterHolder;
        ReportsPeriod reportsPeriod;
        // Groups the presets into coarser report periods, for example both THIS_WEEK and
        // LAST_SEVEN_DAYS become WEEK. A preset value not listed here throws
        // NoWhenBranchMatchedException before any setting is written.
        switch (datePreset) {
            case TODAY:
                reportsPeriod = ReportsPeriod.DAY;
                break;
            case THIS_WEEK:
            case LAST_SEVEN_DAYS:
                reportsPeriod = ReportsPeriod.WEEK;
                break;
            case THIS_MONTH:
            case LAST_THIRTY_DAYS:
                reportsPeriod = ReportsPeriod.MONTH;
                break;
            case THIS_YEAR:
                reportsPeriod = ReportsPeriod.YEAR;
                break;
            case CUSTOM:
                reportsPeriod = ReportsPeriod.CUSTOM;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // These settings come from the cache clearer, not from this presenter's own settings
        // field. The last period and the last custom timestamps are written only while
        // getReportsDetailsHasData is false.
        ReportsSettings reportsSettings = reportsCacheClearer.settings;
        if (!reportsSettings.getReportsDetailsHasData()) {
            reportsSettings.setReportsLastPeriod(reportsPeriod);
        }

        // The selected preset and timescale are stored on every call, whatever the data flag says.
        reportsSettings.setStoreReportsSelectedPeriod(datePreset);
        reportsSettings.setStoreReportsTimescale(timescale);
        // Each last-custom timestamp checks the data flag again on its own before it is written.
        if (reportsPeriod == ReportsPeriod.CUSTOM) {
            reportsSettings.setStoreReportsCustomPeriodStartTimestamp(rangeStart);
            reportsSettings.setStoreReportsCustomPeriodEndTimestamp(rangeEnd);
            if (!reportsSettings.getReportsDetailsHasData()) {
                reportsSettings.setReportsLastCustomStartTimestamp(rangeStart);
            }
            if (!reportsSettings.getReportsDetailsHasData()) {
                reportsSettings.setReportsLastCustomEndTimestamp(rangeEnd);
            }
        }
        // LAST_THIRTY_DAYS always stores -1 as the last end, even when details data exists. Other
        // presets store their end only while there is no details data. Example: THIS_WEEK with end
        // 1000 and no data stores 1000; CUSTOM stores -1 because end was replaced above.
        if (!reportsSettings.getReportsDetailsHasData() && datePreset != DatePreset.LAST_THIRTY_DAYS) {
            reportsSettings.setReportsLastEndTimestamp(end);
        }
        if (datePreset == DatePreset.LAST_THIRTY_DAYS) {
            reportsSettings.setReportsLastEndTimestamp(-1);
        }
    }

}
