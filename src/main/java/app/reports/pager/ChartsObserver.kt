/*
 * Takes this page's result from a list that holds one result per page and turns its chart ranges
 * into a revenue line chart and a visitors bar chart. Both charts draw no point values,
 * description or legend.
 */
package app.reports.pager

import androidx.lifecycle.Observer
import app.charts.ChartRange
import app.core.result.Result2
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailFragment

/** Fills this page's revenue line chart and visitors bar chart from its loaded chart ranges. */
class ChartsObserver(private val fragment: ReportThumbnailFragment) : Observer<MutableList<Result2<List<ChartRange>>>> {
    override fun onChanged(value: MutableList<Result2<List<ChartRange>>>) {
        // A null position reads entry 0. A list shorter than the position gives null, which is not
        // a Success, so the charts keep what they show.
        val result = value.getOrNull(fragment.position ?: 0)
        if (result !is Result2.Success) return
        val ranges = result.value
        // Each range's index is its x value, so the third range sits at x 2 in both charts.
        val revenue = ranges.mapIndexed { index, range -> Entry(index.toFloat(), range.revenue.toFloat()) }
        // The data set's label is empty because the legend is off.
        fragment.revenueChart.data = LineData(LineDataSet(revenue, "").apply {
            setDrawCircles(false)
            setDrawValues(false)
        })
        fragment.revenueChart.description.isEnabled = false
        fragment.revenueChart.legend.isEnabled = false
        // Without invalidate the chart keeps drawing its old data.
        fragment.revenueChart.invalidate()
        val visitors = ranges.mapIndexed { index, range -> BarEntry(index.toFloat(), range.visitors.toFloat()) }
        fragment.visitorsChart.data = BarData(BarDataSet(visitors, "").apply { setDrawValues(false) })
        fragment.visitorsChart.description.isEnabled = false
        fragment.visitorsChart.legend.isEnabled = false
        fragment.visitorsChart.invalidate()
    }
}
