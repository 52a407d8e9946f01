/*
 * State reducer clearing hasError; applied after a filter save succeeds.
 */
package app.orders.filter

object SetFilterStateFalse : Function1<FilterOrdersSaveState, FilterOrdersSaveState> {
	override fun invoke(s: FilterOrdersSaveState): FilterOrdersSaveState {
		return s.copy(hasError = false)
	}
}
