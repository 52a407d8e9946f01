/*
 * Screen state for selection: loading and search flags, rows, selected count.
 */
package app.orders.filter

import orders.filter.FilterOrdersSelectionFormatter

data class FilterOrdersSelectionState(
	val isDataLoading: Boolean,
	val isSearch: Boolean,
	@JvmField val formatters: List<FilterOrdersSelectionFormatter>,
	@JvmField val selectedCount: Int,
)
