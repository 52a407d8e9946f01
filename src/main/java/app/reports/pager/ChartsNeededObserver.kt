/*
 * Shows or hides a thumbnail page's revenue and visitors chart blocks together, following a
 * Boolean.
 */
package app.reports.pager

import android.view.View
import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailFragment

/** Shows or hides both chart blocks of the page together. */
class ChartsNeededObserver(private val fragment: ReportThumbnailFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // GONE rather than INVISIBLE, so hidden blocks take no layout space.
        val visibility = if (value) View.VISIBLE else View.GONE
        fragment.revenueChartBlock.visibility = visibility
        fragment.visitorsChartBlock.visibility = visibility
    }
}
