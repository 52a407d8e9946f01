package app.orders.filter

import app.core2.DateUtils2
import java.util.Date

/**
 * Sets only untilDate, moved to the end of the given day; fromDate stays unchanged.
 */
class SetDateRangeAction(val date: Date?) : Function1<FilterDateState, FilterDateState> {
	override fun invoke(s: FilterDateState): FilterDateState {
		return s.copy(untilDate = DateUtils2.endOfDay(date))
	}
}
