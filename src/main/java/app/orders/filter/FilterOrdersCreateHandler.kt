/*
 * Passes a chosen date chip, or null, to the filter view model as a creation-date range selection.
 */
package app.orders.filter

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment
import orders.filter.FilterDateChipItem

class FilterOrdersCreateHandler(
    val fragment: FilterOrdersFragment
) : (FilterDateChipItem?) -> Unit {
    override fun invoke(it: FilterDateChipItem?) {
        fragment.viewModel.onDateRangeSelected(FilterOrdersMode.CREATE, it)
    }
}
