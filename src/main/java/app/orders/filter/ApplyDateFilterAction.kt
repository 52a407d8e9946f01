/*
 * Copies the checked create-date option from the filter screen into a FilterDate and passes it to
 * the view model's settings update.
 */
package app.orders.filter

import com.ecwid.android.data.orders.objects.FilterDate
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment

internal class ApplyDateFilterAction(
    private val fragment: FilterOrdersFragment,
)
    : () -> Unit {

    override fun invoke() {
        val date = fragment.createOrderDateView?.checkedItem
        val filterDate = when (date) {
            // A missing view and an unchecked list both give null here.
            null -> null
            else -> FilterDate(date.type, date.from, date.to)
        }
        fragment.viewModel.updateSettings(createOrderDate = filterDate)
    }
}
