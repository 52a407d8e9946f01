/*
 * Updates this page's statistics sections from its availability state. The revenue and product
 * views charts, the progress bars, the not-available block and the visitors helper text all follow
 * the state, and then a pager layout is requested. Entries that are missing or not Success leave
 * every view unchanged.
 */
package app.reports5

import android.view.View
import androidx.lifecycle.Observer
import app.charts.AvailabilityState
import app.core.result.Result2
import app.resources.StringResources
import app.views.ViewUtils
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment

class StatisticsAvailabilityObserver(private val fragment: ReportsDetailFragment) :
    Observer<List<Any?>> {

    override fun onChanged(value: List<Any?>) {
        // A missing entry for this page counts as a failure
        val result =
            value.getOrNull(fragment.position) as Result2<AvailabilityState>?
                ?: Result2.Failure(Result2.Failure.ErrorType.NULL)
        if (result is Result2.Success) {
            val availabilityState = result.value
            // Only NOT_AVAILABLE hides the two charts; PARTIALLY_AVAILABLE keeps them visible,
            // just as AVAILABLE does.
            val statisticsAreUnavailable = availabilityState === AvailabilityState.NOT_AVAILABLE
            ViewUtils.setVisibility(
                if (statisticsAreUnavailable) View.GONE else View.VISIBLE,
                fragment.revenueChart
            )
            ViewUtils.setVisibility(
                if (statisticsAreUnavailable) View.GONE else View.VISIBLE,
                fragment.productViewsChart
            )
            // Each state shows exactly one of the progress bars section and the not-available
            // block. The visitors and placed orders charts are not touched here.
            when (availabilityState) {
                AvailabilityState.AVAILABLE -> {
                    ViewUtils.setVisibility(View.VISIBLE, fragment.progressBarsSection)
                    ViewUtils.hide(fragment.notAvailableBlock)
                    fragment.siteVisitorsSection.setHelperText(null)
                }
                AvailabilityState.PARTIALLY_AVAILABLE -> {
                    ViewUtils.setVisibility(View.VISIBLE, fragment.progressBarsSection)
                    ViewUtils.hide(fragment.notAvailableBlock)
                    // Only the partial state sets a helper text. The other two states clear it
                    // with null, so switching away from partial removes the note.
                    fragment.siteVisitorsSection.setHelperText(StringResources.reports_statistics_partially_available)
                }
                AvailabilityState.NOT_AVAILABLE -> {
                    ViewUtils.hide(fragment.progressBarsSection)
                    ViewUtils.setVisibility(View.VISIBLE, fragment.notAvailableBlock)
                    fragment.siteVisitorsSection.setHelperText(null)
                }
            }
            fragment.requestPagerLayout()
        }
    }
}
