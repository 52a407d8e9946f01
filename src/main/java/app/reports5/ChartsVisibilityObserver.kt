/*
 * Applies one visibility flag to the chart of each of the four metric blocks.
 */
package app.reports5

import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

class ChartsVisibilityObserver(private val fragment: ReportsDetailFragment) :
    Observer<Boolean> {

    /**
     * Unlike the block toggle, this does not request a pager layout afterwards.
     */
    override fun onChanged(value: Boolean) {
        fragment.revenueChart.setChartVisible(value)
        fragment.productViewsChart.setChartVisible(value)
        fragment.visitorsChart.setChartVisible(value)
        fragment.placedOrdersChart.setChartVisible(value)
    }
}
