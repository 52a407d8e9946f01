/*
 * Moves the pager to the requested page without animation, and skips the call when the pager is
 * already there.
 */
package app.reports5

import com.ecwid.android.old.reports.view.detail.ReportsDetailPagerFragment

internal class PagerPageSelectAction(private val fragment: ReportsDetailPagerFragment) :
    (Int?) -> Unit {

    override operator fun invoke(position: Int?) {
        if (fragment.pager.getCurrentItem() != position) {
            // Callers must pass a non-null position, because a null one never equals the current
            // item and fails here.
            fragment.pager.setCurrentItem(position!!, false)
        }
    }
}
