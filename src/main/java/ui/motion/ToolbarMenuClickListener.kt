package ui.motion

import com.ecwid.android.old.reports.view.ReportPeriodDialog
import com.ecwid.android.old.reports.view.detail.ReportsDetailPagerFragment
import reports.R

/**
 * The report details toolbar's menu: its calendar item opens the period dialog, which hands the chosen period back to
 * the pager (the dialog's target fragment).
 */
class ToolbarMenuClickListener(private val fragment: ReportsDetailPagerFragment) : (Int) -> Unit {
    override fun invoke(menuItemId: Int) {
        if (menuItemId != R.id.reportDetailCalendar) return
        val manager = fragment.parentFragmentManager
        val dialog = ReportPeriodDialog()
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(fragment, 1)
        dialog.show(manager, "ReportPeriodDialog")
    }
}
