package app.reports.pager

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment

/** Redraws the thumbnail pager's pages whenever the reports view model's list of periods changes. */
class PagerAdapterRefreshLambda(private val fragment: ReportThumbnailPagerFragment) : Observer<Unit> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(value: Unit) {
        fragment.pager.adapter?.notifyDataSetChanged()
    }
}
