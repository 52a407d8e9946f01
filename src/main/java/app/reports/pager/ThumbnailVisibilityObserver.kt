/*
 * Shows the block view when the emitted Boolean is true and hides it with GONE when false, so it
 * then takes no layout space.
 */
package app.reports.pager

import android.view.View
import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment

class ThumbnailVisibilityObserver(
    private val fragment: ReportThumbnailPagerFragment
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.blockView!!.visibility = if (value) View.VISIBLE else View.GONE
    }
}
