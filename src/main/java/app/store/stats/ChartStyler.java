package app.store.stats;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.Description;

/**
 * Class for styling a BarLineChartBase instance.
 */
public final class ChartStyler {

    /**
     * Leaves a bare, non-interactive plot filling the whole view, with no labels, axes, legend or
     * padding.
     */
    public static final void styleChart(final BarLineChartBase chart) {
        // No description text
        final Description description = new Description();
        // An empty text replaces the default description label, so nothing is drawn there.
        description.setText("");
        chart.setDescription(description);

        // Disable touch handling
        chart.setTouchEnabled(false);

        // Auto scaling
        chart.setAutoScaleMinMaxEnabled(true);

        // No offsets around the chart
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);

        // Disable X-Axis
        chart.getXAxis().setEnabled(false);

        // Disable Legend
        chart.getLegend().setEnabled(false);

        // Disable left Y-Axis
        chart.getAxisLeft().setEnabled(false);

        // Disable right Y-Axis
        chart.getAxisRight().setEnabled(false);
    }
}
