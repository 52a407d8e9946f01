/*
 * Shows each new Int as the started-checkouts card's progress value, then requests a pager layout.
 */
package app.reports5

import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

class StartedCheckoutsProgressObserver(private val fragment: ReportsDetailFragment) : Observer<Int> {

    override fun onChanged(value: Int) {
        fragment.startedCheckoutsProgress.setProgressValue(value)
        fragment.requestPagerLayout()
    }
}
