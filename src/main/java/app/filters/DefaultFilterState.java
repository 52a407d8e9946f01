/*
 * Gives ReportsViewModel a concrete starting state, a ReportDetailsState wrapping an
 * OrdersPeriodData with fixed starting values, and passes every collaborator unchanged to the
 * parent constructor.
 */
package app.filters;

import report.data.ChartDataBuilder;

import app.reports2.ReportDetailsState;
import app.reports2.ReportsViewModel;

import app.reports3.ReportsSettings;
import app.reports3.ReportsTimescale;
import app.reports3.TimeRangeProvider;
import app.reports3.ReportsMetric;

import kotlin.collections.CollectionsKt;

import app.transition2.ResourceResolver;

import analytics.reports.ReportDetailModalOpener;
import analytics.reports.ReportAnalytics;

import app.orders6.OrdersPeriodData;

public final class DefaultFilterState extends ReportsViewModel {

    @Override
    public final Object createInitialState() {
        // Each call builds a fresh state. Both longs start at -1L, the next three fields at null,
        // the timescale at DAY, the two flags at false then true, and the list empty.
        return new ReportDetailsState<>(new OrdersPeriodData(-1L, -1L, null, null, null, ReportsTimescale.DAY, false, true, CollectionsKt.emptyList()));
    }

    /**
     * Adds nothing of its own, so all seven collaborators pass through in the same order.
     */
    public DefaultFilterState(ReportAnalytics analytics, ReportsMetric reportsMetric, ChartDataBuilder chartDataBuilder, TimeRangeProvider timeRangeProvider, ResourceResolver resourceResolver, ReportDetailModalOpener reportDetailModalOpener, ReportsSettings reportsSettings) {
        super(analytics, reportsMetric, chartDataBuilder, timeRangeProvider, resourceResolver, reportDetailModalOpener, reportsSettings);
    }
}
