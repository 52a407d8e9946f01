/*
 * Receives the date chosen in the end-date picker and passes it to the view model's end-date
 * update, or does nothing without a view model.
 */
package app.reports.range

import com.ecwid.android.old.reports.view.TimeRangeSelectionFragment
import java.util.Date

class ToDatePickedLambda(
    private val fragment: TimeRangeSelectionFragment,
) : Function1<Date, Unit> {
    override fun invoke(pickedDateTo: Date) {
        fragment.viewModel?.updateEndDate(pickedDateTo)
    }
}
