/*
 * For any error type, asks the fragment's view model to select the step that matches the pager's
 * current page.
 */
package app.reports.pager

import app.core.result.Result2
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment

class PageSelectLambda(private val fragment: ReportThumbnailPagerFragment) :
    (Result2.Failure.ErrorType) -> Unit {
    override fun invoke(errorType: Result2.Failure.ErrorType) {
        fragment.reportsViewModel.selectStep(fragment.pager!!.currentItem)
    }
}
