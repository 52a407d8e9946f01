/*
 * Reports view model whose starting state is a report-details state wrapping an empty conversion
 * report. Every collaborator is handed straight to the ReportsViewModel parent.
 */
package app.data.state;

import report.data.ChartDataBuilder;

import app.reports2.ReportDetailsState;
import app.reports2.ReportsViewModel;

import app.reports3.ReportsMetric;
import app.reports3.ReportsSettings;
import app.reports3.ReportsTimescale;
import app.reports3.TimeRangeProvider;

import app.transition2.ResourceResolver;

import analytics.reports.ReportAnalytics;
import analytics.reports.ReportDetailModalOpener;

import conversionmodel.ConversionReport;

public final class DefaultStateProvider extends ReportsViewModel {

    @Override
    public final Object createInitialState() {
        // Both ids start at -1 and the three nullable fields at null. The timescale starts at DAY,
        // with the last two flags false and true.
        return new ReportDetailsState<>(new ConversionReport(-1L, -1L, null, null, null, ReportsTimescale.DAY, false, true));
    }

    public DefaultStateProvider(ReportAnalytics analytics, ReportsMetric reportsMetric, ChartDataBuilder chartBuilder, TimeRangeProvider timeRangeProvider, ResourceResolver resourceResolver, ReportDetailModalOpener modalOpener, ReportsSettings reportsSettings)
    {
        // Passes every dependency to the parent unchanged and in the same order.
        super(analytics, reportsMetric, chartBuilder, timeRangeProvider, resourceResolver, modalOpener, reportsSettings);
    }
}
