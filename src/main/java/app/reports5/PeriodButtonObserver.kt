/*
 * Enables the calendar item in the reports detail toolbar menu when the value is true, and
 * disables it when the value is false.
 */
package app.reports5

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.reports.res.IdRes
import app.widgets.R
import com.ecwid.android.old.reports.view.detail.ReportsDetailPagerFragment

class PeriodButtonObserver(private val fragment: ReportsDetailPagerFragment) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        fragment.toolbar.findViewById<Toolbar>(R.id.card_widget_navigation_toolbar).menu.findItem(
            IdRes.reportDetailCalendar).isEnabled = value
    }
}
