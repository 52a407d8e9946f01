/*
 * Enables or disables the fragment's block view to match each emitted Boolean, and blockView must
 * already be non-null.
 */
package app.reports.pager

import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment

class DetailEnableObserver(private val fragment: ReportThumbnailPagerFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.blockView!!.isEnabled = value
    }
}
