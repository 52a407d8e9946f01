/*
 * Shows each new placed-orders progress value in its indicator, then requests a pager layout.
 */
package app.reports5

import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

class PlacedOrdersProgressObserver(private val fragment: ReportsDetailFragment) :
    Observer<Int> {

    override fun onChanged(value: Int) {
        fragment.placedOrdersProgress.setProgressValue(value)
        fragment.requestPagerLayout()
    }
}
