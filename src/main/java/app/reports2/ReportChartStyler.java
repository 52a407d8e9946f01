/*
 * Turns a report's chart entries into a plain line series. The line is unlabelled and linear,
 * width 2, with no point circles and no value labels. Its highlight line is width 2 and uses a
 * grey colour resolved through the given resolver.
 */
package app.reports2;

import com.github.mikephil.charting.data.LineDataSet;

import reports2.ReportsLineChartDataSet;
import app.resources.ColorResources;
import app.transition2.ResourceResolver;

public final class ReportChartStyler {
    public final ResourceResolver context;

    public ReportChartStyler(ResourceResolver resourceResolver) {
        this.context = resourceResolver;
    }

    public final LineDataSet createLineDataSet(ReportsLineChartDataSet reportsLineChartDataSet) {
        // The null label leaves the series unnamed.
        LineDataSet lineDataSet = new LineDataSet(reportsLineChartDataSet.entries, null);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        // With the horizontal indicator off, only the vertical highlight line is drawn at a
        // selected point.
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighlightLineWidth(2.0f);
        lineDataSet.setHighLightColor(this.context.getColor(ColorResources.u2_grey_01));
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setLineWidth(2.0f);
        return lineDataSet;
    }
}
