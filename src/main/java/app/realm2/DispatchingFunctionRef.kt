package app.realm2

import com.ecwid.android.ui.dashboard.storestatistics.datepicker.CustomTimeRangePickerFragment
import app.filter.RealmConfiguration
import java.util.Date

// Kind 0 opens a realm; any other kind passes a picked start date, kept no earlier than the default one
class DispatchingFunctionRef(
    private val kind: Int,
    private val receiver: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 takes the date branch, so p1 must be a RealmConfiguration for kind
        // 0 and a Date otherwise; a wrong type throws ClassCastException.
        if (this.kind == 0) {
            return RealmHelper.openOrUnlockAndOpenRealm(p1 as RealmConfiguration)
        } else {
            (this.receiver as CustomTimeRangePickerFragment)
                .setStartDate(
                    startDate = (p1 as Date).coerceAtLeast((this.receiver as CustomTimeRangePickerFragment).defaultStartDate),
                )
            // Returns Unit so both branches fit the Any? result.
            return Unit
        }
    }
}
