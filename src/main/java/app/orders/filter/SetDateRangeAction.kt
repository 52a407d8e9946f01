package app.orders.filter

import app.core2.DateUtils2
import app.orders.filter.FilterOrdersDateState as FilterDateState
import java.util.Date

/**
 * Sets only toDate, moved to the end of the given day; fromDate stays unchanged.
 */
class SetDateRangeAction(val date: Date?) : Function1<FilterDateState, FilterDateState> {
	override fun invoke(s: FilterDateState): FilterDateState {
		return s.copy(toDate = DateUtils2.endOfDay(date))
	}
}
