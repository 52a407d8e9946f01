package com.ecwid.android.old.reports.view.detail

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.datefilter.TimeRange

/** The report details pager's pages: one [ReportsDetailFragment] for each period the reports view model holds. */
class ReportsPagerAdapter(
    fragment: Fragment,
    private val ranges: List<TimeRange>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = ranges.size

    override fun createFragment(position: Int): Fragment = ReportsDetailFragment().apply {
        arguments = bundleOf(ReportsDetailFragment.DETAIL_ARG_POSITION to position)
    }
}
