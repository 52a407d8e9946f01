/*
 * Passes the given date to the view model's start-date update, exactly as FromDatePickedLambda
 * does, or does nothing without a view model.
 */
package app.reports.range

import com.ecwid.android.old.reports.view.TimeRangeSelectionFragment
import java.util.Date

class FromDateSelectedLambda(
    private val fragment: TimeRangeSelectionFragment,
) : Function1<Date, Unit> {
    override fun invoke(date: Date) {
        fragment.viewModel?.updateStartDate(date)
    }
}
