/*
 * Shows or hides the blocks of all four charts together from a single flag, then requests a pager
 * layout.
 */
package app.reports5

import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

class ChartsNeededObserver(private val fragment: ReportsDetailFragment) :
    Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        fragment.revenueChart.setBlocksVisible(value)
        fragment.productViewsChart.setBlocksVisible(value)
        fragment.visitorsChart.setBlocksVisible(value)
        fragment.placedOrdersChart.setBlocksVisible(value)
        fragment.requestPagerLayout()
    }
}
