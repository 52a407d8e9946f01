package app.reports.pager

import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailFragment

/** Enables or disables the page's click-through to the report details. */
class DetailEnabledObserver(private val fragment: ReportThumbnailFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.rootLayout.isEnabled = value
    }
}
