/*
 * Supplies a new ReportThumbnailPagerFragment, built with its no-argument constructor, each time
 * it is invoked.
 */
package app.dashboard.today

import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment

internal class ReportThumbnailPagerLambda(
    private val receiver: ReportThumbnailPagerFragment.Companion,
) : () -> ReportThumbnailPagerFragment {
    override fun invoke(): ReportThumbnailPagerFragment = ReportThumbnailPagerFragment()
}
