/*
 * Shows each new String as the product-views chart's percentage, then requests a pager layout.
 */
package app.reports5

import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

class VisitorsNearChartObserver(private val fragment: ReportsDetailFragment) : Observer<String> {

    override fun onChanged(value: String) {
        fragment.productViewsChart.setPercents(value)
        fragment.requestPagerLayout()
    }
}
