/*
 * Shows each new String as the placed-orders progress card's sub-value, then requests a pager
 * layout.
 */
package app.reports5

import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

class VisitorsAllCostObserver(private val fragment: ReportsDetailFragment) : Observer<String> {

    override fun onChanged(value: String) {
        fragment.placedOrdersProgress.setSubValue(value)
        fragment.requestPagerLayout()
    }
}
