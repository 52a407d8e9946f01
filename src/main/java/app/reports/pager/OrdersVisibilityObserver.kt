package app.reports.pager

import android.view.View
import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailFragment

/** Shows the orders block only while the store has report data. */
class OrdersVisibilityObserver(private val fragment: ReportThumbnailFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.ordersBlock.visibility = if (value) View.VISIBLE else View.GONE
    }
}
