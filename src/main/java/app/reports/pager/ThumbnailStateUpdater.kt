package app.reports.pager

import app.core.result.LoadState
import app.core.result.Result2
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailFragment

/** Dims the page while its report loads (load states, one per page). */
class ThumbnailStateUpdater(private val fragment: ReportThumbnailFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val state = (value as? List<*>)?.getOrNull(fragment.position ?: 0) as? Result2<*>
        if (state is Result2.Success) {
            fragment.rootLayout.alpha = if (state.value == LoadState.LOADING) 0.5f else 1f
        }
    }
}
