/*
 * Copies a successful result's value into the period title's text, and other results leave the
 * title unchanged.
 */
package app.reports.pager

import androidx.lifecycle.Observer
import app.core.result.Result2
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment

class DatesTitleObserver(private val fragment: ReportThumbnailPagerFragment) :
    Observer<Result2<*>> {
    override fun onChanged(result: Result2<*>) {
        when (result) {
            is Result2.Success -> {
                // The value must be a CharSequence or null, or the cast throws.
                fragment.periodTitle!!.text = result.value as CharSequence?
            }
            else -> {}
        }
    }
}
