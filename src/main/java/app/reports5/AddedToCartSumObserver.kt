/*
 * Shows each new String as the added-to-cart card's sub-value, then requests a pager layout.
 */
package app.reports5

import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

class AddedToCartSumObserver(private val fragment: ReportsDetailFragment) : Observer<String> {

    override fun onChanged(value: String) {
        fragment.addedToCartProgress.setSubValue(value)
        fragment.requestPagerLayout()
    }
}
