package com.ecwid.android.ui.dashboard.today

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.ecwid.android.impl.dashboard.ui.ReportsDashboardFragment
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment
import com.ecwid.android.ui.dashboard.storestatistics.StoreStatisticsFragment
import reports.ReportType

/**
 * Puts into the today screen's reports container the block that the store's reports call for: the new reports, the
 * old report thumbnails or the order statistics; with none, the container is emptied. A block already shown stays.
 */
internal fun FragmentContainerView.updateFragmentState(reportType: ReportType) {
    val host = FragmentManager.findFragment<Fragment>(this)
    if (!host.isAdded) return // the screen left before this posted update ran
    val fragmentManager = host.childFragmentManager
    val current = fragmentManager.findFragmentById(id)
    val next: Fragment? = when (reportType) {
        ReportType.REPORTS -> current as? ReportsDashboardFragment ?: ReportsDashboardFragment()
        ReportType.OLD_REPORTS -> current as? ReportThumbnailPagerFragment ?: ReportThumbnailPagerFragment()
        ReportType.STATISTICS -> current as? StoreStatisticsFragment ?: StoreStatisticsFragment()
        ReportType.NONE -> null
    }
    if (next === current) return
    val transaction = fragmentManager.beginTransaction()
    if (next != null) transaction.replace(id, next) else current?.let(transaction::remove)
    transaction.commitAllowingStateLoss()
}
