/*
 * State holder for the reports period screen that starts from an empty ViewState. It keeps a range
 * calculator, a report-modal opener and a start and end time.
 */
package app.reports.period;

import app.range.PeriodRangeCalculator;

import app.mvi.StateViewModel;

import analytics.reports.ReportDetailModalOpener;

public final class PeriodDataSource extends StateViewModel<ViewState, ReportsPeriodsEvent> {
    public final PeriodRangeCalculator dateFormatter;
    public final ReportDetailModalOpener range;
    /**
     * Both times are stored exactly as passed; nothing here checks that start precedes end.
     */
    public final long startTime;
    public final long endTime;

    public PeriodDataSource(PeriodRangeCalculator periodRangeCalculator, ReportDetailModalOpener reportDetailModalOpener, long j, long j2) {
        super();
        this.dateFormatter = periodRangeCalculator;
        this.range = reportDetailModalOpener;
        this.startTime = j;
        this.endTime = j2;
    }

    @Override
    public final ViewState createInitialState() {
        return new ViewState();
    }
}
