/*
 * Shows the progress bar while the result for the pager's current page holds LoadState.LOADING,
 * and hides it otherwise.
 */
package app.reports.pager

import android.view.View
import app.core.result.LoadState
import app.core.result.Result2
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment

class LoadingVisibilityLambda(private val fragment: ReportThumbnailPagerFragment) :
    (List<Result2<*>>) -> Unit {
    override fun invoke(list: List<Result2<*>>) {

        // A missing entry gives null, as with item 3 of a 2-item list, and null or a non-success
        // result leaves visibility as it was.
        val loadState = list.getOrNull(fragment.pager!!.currentItem)

        when (loadState) {
            is Result2.Success -> {
                val isVisible = loadState.value == LoadState.LOADING
                fragment.progressBar!!.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            }
            else -> {}
        }

    }
}
