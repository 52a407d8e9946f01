/*
 * Stores a start date on the fragment, raised to defaultStartDate when earlier; with no default,
 * the given date stays.
 */
package app.dashboard.datepicker

import com.ecwid.android.ui.dashboard.storestatistics.datepicker.CustomTimeRangePickerFragment
import java.util.Date

class ClampMinDateHandler(
    private val fragment: CustomTimeRangePickerFragment
) : (Date) -> Unit {
    override fun invoke(startDate: Date) {
        fragment.startDate =
            startDate.coerceAtLeast(fragment.defaultStartDate ?: startDate)
    }
}
