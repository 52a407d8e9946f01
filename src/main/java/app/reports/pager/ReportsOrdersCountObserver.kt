package app.reports.pager

import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailFragment

/** Shows the "orders received" text of the page. */
class ReportsOrdersCountObserver(private val fragment: ReportThumbnailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.ordersCount.text = value
    }
}
