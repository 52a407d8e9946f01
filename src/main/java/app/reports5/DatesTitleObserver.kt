/*
 * Copies each emitted string straight into the visible dates title of the pager fragment, with no
 * formatting.
 */
package app.reports5

import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.detail.ReportsDetailPagerFragment

internal class DatesTitleObserver(private val fragment: ReportsDetailPagerFragment) : Observer<String> {

    override fun onChanged(value: String) {
        fragment.datesTitle.text = value
    }
}
