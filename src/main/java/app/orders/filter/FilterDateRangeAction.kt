/*
 * View model for the from/to dates of a date filter. Its initial state is empty, and init then
 * replaces it with the dates passed in.
 */
package app.orders.filter

import app.mvi.StateViewModel
import app.orderfilter.FilterOrdersStore
import systembar.SlideDirection
import java.util.Date

public class FilterDateRangeAction(
    val store: FilterOrdersStore,
    val type: FilterOrdersMode,
    val from: Date?,
    val to: Date?,
) : StateViewModel<FilterOrdersDateState, Any>() {

    init {
        updateState { FilterOrdersDateState(from, to) }
    }

    override fun createInitialState(): FilterOrdersDateState = FilterOrdersDateState(null, null)

    fun updateDate(type: SlideDirection) {
        // Posts the date currently stored for the chosen side, which may be null, as a DatedItem
        // command.
        val date = if (type == SlideDirection.FROM) state.fromDate else state.toDate
        postCommand(DatedItem(type, date))
    }
}
