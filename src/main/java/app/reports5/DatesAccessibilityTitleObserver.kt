/*
 * Turns a pair of strings into a period label through ReportsChartHelper. It then sets that label
 * as the content description of the pager fragment's dates title, for accessibility services.
 */
package app.reports5

import androidx.lifecycle.Observer
import app.reports.view.ReportsChartHelper
import app.search.ContentDescriptions
import com.ecwid.android.old.reports.view.detail.ReportsDetailPagerFragment

internal class DatesAccessibilityTitleObserver(private val fragment: ReportsDetailPagerFragment) :
    Observer<Pair<String, String>> {

    override fun onChanged(value: Pair<String, String>) {
        val text = ReportsChartHelper.periodLabel(value)
        ContentDescriptions.setDescription(fragment.datesTitle, text)
    }
}
