package com.ecwid.android.old.reports.view.thumbnail

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.datefilter.TimeRange

/** The thumbnail pager's pages: one [ReportThumbnailFragment] for each period the reports view model holds. */
class ThumbnailPagerAdapter(
    fragment: Fragment,
    private val ranges: List<TimeRange>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = ranges.size

    override fun createFragment(position: Int): Fragment = ReportThumbnailFragment().apply {
        arguments = bundleOf(ReportThumbnailFragment.ARG_POSITION to position)
    }
}
