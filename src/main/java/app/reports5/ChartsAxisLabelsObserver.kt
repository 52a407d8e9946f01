/*
 * Pushes this page's axis date labels into all four charts whenever the per-page labels list
 * changes, then requests a pager layout. Pages without a successful entry are left untouched.
 */
package app.reports5

import androidx.lifecycle.Observer
import app.core.result.Result2
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

class ChartsAxisLabelsObserver(private val fragment: ReportsDetailFragment) :
    Observer<List<Any?>> {

    override fun onChanged(value: List<Any?>) {
        // A missing entry for this page counts as a failure
        val result =
            value.getOrNull(fragment.position) as Result2<List<String>>?
                ?: Result2.Failure(Result2.Failure.ErrorType.NULL)
        // Failures leave each chart's existing labels in place. This includes the NULL failure
        // made above for a missing entry.
        if (result is Result2.Success) {
            val labels = result.value
            fragment.revenueChart.setDates(labels)
            fragment.productViewsChart.setDates(labels)
            fragment.visitorsChart.setDates(labels)
            fragment.placedOrdersChart.setDates(labels)
            fragment.requestPagerLayout()
        }
    }
}
