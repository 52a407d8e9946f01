/*
 * Invoking this action rebuilds the pager fragment's layout by calling its setupLayout.
 */
package app.reports5

import com.ecwid.android.old.reports.view.detail.ReportsDetailPagerFragment

internal class PagerRefreshAction(private val fragment: ReportsDetailPagerFragment) : () -> Unit {

    override operator fun invoke() {
        fragment.setupLayout()
    }
}
