package app.realm2

import com.ecwid.android.ui.dashboard.storestatistics.datepicker.CustomTimeRangePickerFragment
import io.realm.kotlin.RealmConfiguration
import java.util.Date

// Kind 0 opens a realm; any other kind passes a picked start date, kept no earlier than the default one
class DispatchingFunctionRef(
    private val receiver: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 takes the date branch, so p1 must be a RealmConfiguration for kind
        // 0 and a Date otherwise; a wrong type throws ClassCastException.
        if (this.kind == 0) {
            return RealmHelper.openRealm(p1 as RealmConfiguration)
        } else {
            val fragment = this.receiver as CustomTimeRangePickerFragment
            // A missing default start leaves the picked date as it is.
            fragment.startDate = (p1 as Date).coerceAtLeast(fragment.defaultStartDate ?: p1)
            // Returns Unit so both branches fit the Any? result.
            return Unit
        }
    }
}
