/*
 * Fills the report detail cards from the result for this fragment's page and requests a pager
 * layout, but only when that result is a success.
 */
package app.reports5

import androidx.lifecycle.Observer
import app.core.result.Result2
import app.charts.ChartRange
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

class MainReportObserver(private val fragment: ReportsDetailFragment) : Observer<List<Result2<ChartRange>>> {

    override fun onChanged(value: List<Result2<ChartRange>>) {
        // A missing entry for the current page is treated as an empty failure
        val result: Result2<ChartRange> = value.getOrNull(fragment.position)
            ?: Result2.Failure(Result2.Failure.ErrorType.NULL)
        // On failure, including an index past the end of the list (position 5 in a 3-item list),
        // nothing is updated and no layout is requested.
        if (result is Result2.Success) {
            val report = result.value
            fragment.revenueChart.setValue(report.revenue.toString())
            fragment.productViewsChart.setValue(report.productViews.toString())
            fragment.visitorsChart.setValue(report.visitors.toString())

            fragment.placedOrdersChart.setValue(report.placedOrdersSummary)
            fragment.placedOrdersProgress.setValue(report.orders.toString())
            fragment.addedToCartProgress.setValue(report.cartAdds.toString())
            fragment.startedCheckoutsProgress.setValue(report.checkouts.toString())
            // The visitors count feeds both visitorsChart and visitorsProgress.
            fragment.visitorsProgress.setValue(report.visitors.toString())

            fragment.requestPagerLayout()
        }
    }
}
