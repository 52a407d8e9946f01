/*
 * Two unrelated actions chosen by index. Index 0 moves a date state's start to the beginning of
 * the given day, and any other index creates a map view from a Bundle.
 */
package app.orders.filter

import android.os.Bundle
import app.core2.DateUtils2
import com.google.android.gms.maps.MapView
import java.util.Date

class DateOrMapAction(
    val input: Cloneable,
    val index: Int,
) : (Any?) -> Any {
    override fun invoke(old: Any?): Any {
        return when (index) {
            0 -> ((old as FilterOrdersDateState).copy(fromDate = DateUtils2.startOfDay(input as Date)))
            else -> (old as MapView).onCreate(input as Bundle?)
        }
    }
}
