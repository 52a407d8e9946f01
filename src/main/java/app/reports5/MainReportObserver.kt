package app.reports5

import androidx.lifecycle.Observer
import app.core.result.Result2
import app.reports.model.ChartRange
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

/**
 * Shows the entry for this fragment's page, taken from the results for all pages.
 */
class MainReportObserver(private val fragment: ReportsDetailFragment) : Observer<List<Result2<ChartRange>>> {

    override fun onChanged(value: List<Result2<ChartRange>>) {
        // A missing entry for the current page is treated as an empty failure
        val result: Result2<ChartRange> = value.getOrNull(fragment.position)
            ?: Result2.Failure(Result2.Failure.Reason.NULL)
        // On failure, including a missing entry, previously shown values stay in place.
        if (result is Result2.Success) {
            val report = result.data
            fragment.revenueChart.value = report.revenue.toString()
            fragment.productViewsChart.value = report.productViews.toString()
            fragment.visitorsChart.value = report.visitors.toString()

            // placedOrdersSummary is assigned as is; the other fields go through toString.
            fragment.placedOrdersChart.value = report.placedOrdersSummary
            fragment.placedOrdersProgress.value = report.placedOrders.toString()
            fragment.addedToCartProgress.value = report.addedToCart.toString()
            fragment.startedCheckoutsProgress.value = report.startedCheckouts.toString()
            fragment.visitorsProgress.value = report.visitors.toString()

            // Requested once, after every field is set.
            fragment.requestPagerLayout()
        }
    }
}
