/*
 * Observes a date-range result and sets the period title's content description: a success becomes
 * a label through ReportsChartHelper.periodLabel, and any other result gives null.
 */
package app.reports.pager

import androidx.lifecycle.Observer
import app.core.result.Result2
import app.reports.view.ReportsChartHelper
import app.search.ContentDescriptions
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment
import kotlin.Pair

class DatesAccessibilityTitleObserver(
    private val fragment: ReportThumbnailPagerFragment
) : Observer<Result2<*>> {
    override fun onChanged(result: Result2<*>) {
        val label = when (result) {
            is Result2.Success -> {
                // The value must be a Pair; its String types go unchecked.
                @Suppress("UNCHECKED_CAST")
                ReportsChartHelper.periodLabel(result.value as Pair<String, String>)
            }
            else -> null
        }
        // This runs for every result, so a non-success result also replaces the earlier
        // description with null.
        ContentDescriptions.setContentDescription(fragment.periodTitle, label)
    }
}
