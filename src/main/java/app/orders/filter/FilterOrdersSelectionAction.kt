/*
 * State reducer for a finished load. It clears the loading flag, installs the given values as
 * formatters and takes the selected count from the view model's current selection.
 */
package app.orders.filter

import java.util.ArrayList
import orders.filter.FilterOrdersSelectionFormatter

internal class FilterOrdersSelectionAction(
    val values: ArrayList<out Any?>,
    val model: FilterOrdersSelectionViewModel,
) : (FilterOrdersSelectionState) -> FilterOrdersSelectionState {
    override fun invoke(oldState: FilterOrdersSelectionState): FilterOrdersSelectionState {
        @Suppress("UNCHECKED_CAST")
        return oldState.copy(isDataLoading = false, formatters = values as List<FilterOrdersSelectionFormatter>,
            selectedCount = model.selectedItems.size
        )

    }
}
