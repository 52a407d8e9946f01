package filter

import systembar.SlideDirection
import java.util.Date

/** Told the date that the date dialog's picker set, and which bound of the range ([type]) it is for. */
fun interface TaxDto {
    fun onDatePicked(type: SlideDirection?, date: Date)
}
