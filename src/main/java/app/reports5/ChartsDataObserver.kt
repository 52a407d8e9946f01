/*
 * Feeds this page's chart data, together with the same page's report item from the view model,
 * into the four metric charts, then requests a pager layout.
 */
package app.reports5

import androidx.lifecycle.Observer
import app.charts.ChartRange
import app.core.result.Result2
import com.ecwid.android.old.reports.view.detail.ChartBlockView
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

class ChartsDataObserver(private val fragment: ReportsDetailFragment) : Observer<List<Any?>> {

    override fun onChanged(value: List<Any?>) {
        // A missing entry is null here rather than a failure, so the check below skips it.
        val data = value.getOrNull(fragment.position) as Result2<List<ChartRange>>?
        val range = fragment.reportsViewModel.reportItems.value?.getOrNull(fragment.position)
        // Both results must be Success. If either is anything else, this emission changes nothing
        // on the charts.
        if (data is Result2.Success && range is Result2.Success) {
            fragment.revenueChart.setChartData(data.value, range.value, ChartBlockView.ChartMetric.REVENUE)
            fragment.productViewsChart.setChartData(data.value, range.value, ChartBlockView.ChartMetric.PRODUCT_VIEWS)
            fragment.visitorsChart.setChartData(data.value, range.value, ChartBlockView.ChartMetric.VISITORS)
            fragment.placedOrdersChart.setChartData(data.value, range.value, ChartBlockView.ChartMetric.PLACED_ORDERS)
            fragment.requestPagerLayout()
        }
    }
}
