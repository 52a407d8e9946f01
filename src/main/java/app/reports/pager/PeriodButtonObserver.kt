/*
 * Enables or disables the period view and its image together from one Boolean, so both always
 * share the same state.
 */
package app.reports.pager

import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment

class PeriodButtonObserver(private val fragment: ReportThumbnailPagerFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {

        with(fragment) {

            periodView!!.isEnabled = value
            periodImage!!.isEnabled = value

        }

    }
}
