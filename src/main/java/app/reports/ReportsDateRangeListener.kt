package app.reports

import app.api.AnalyticsTracker
import app.di10.PeriodsScreen
import app.reports.res.IdRes
import com.ecwid.android.impl.store.ui.ReportsStoreFragment

/**
 * The store reports card's calendar menu item: opens the period picker on the custom range that the
 * store reports hold (start-of-day millis, 0 when unset). A picked period comes back through ReportsPeriodsStore.
 */
internal class ReportsDateRangeListener(private val fragment: ReportsStoreFragment) : (Int) -> Unit {

    override fun invoke(menuItemId: Int) {
        if (menuItemId != IdRes.reportDetailCalendar) return
        val presenter = fragment.viewModel
        AnalyticsTracker.open(PeriodsScreen(presenter.customStart, presenter.customEnd))
    }
}
