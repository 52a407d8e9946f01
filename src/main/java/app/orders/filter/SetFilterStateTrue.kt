/*
 * State reducer setting hasError; applied when the filter name is already taken.
 */
package app.orders.filter

object SetFilterStateTrue : Function1<FilterOrdersSaveState, FilterOrdersSaveState> {
	override fun invoke(s: FilterOrdersSaveState): FilterOrdersSaveState {
		return s.copy(hasError = true)
	}
}
