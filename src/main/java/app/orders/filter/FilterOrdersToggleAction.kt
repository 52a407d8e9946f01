/*
 * State reducer that sets the loading flag and empties both the formatter list and the selected
 * count.
 */
package app.orders.filter

internal class FilterOrdersToggleAction(
    val isDataLoading: Boolean,
) : (FilterOrdersSelectionState) -> FilterOrdersSelectionState {
    override fun invoke(current: FilterOrdersSelectionState): FilterOrdersSelectionState {
        return current.copy(isDataLoading = isDataLoading, formatters = emptyList(), selectedCount = 0)
    }
}
