package app.reports.pager

import androidx.lifecycle.Observer
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailFragment

/** Shows the "viewed products" text of the page. */
class ViewedProductsCountObserver(private val fragment: ReportThumbnailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.viewedProductsCount.text = value
    }
}
