package app.orders.filter

import com.ecwid.android.data.orders.objects.FilterDate
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment

internal class ApplyDateFilterAction(
    private val fragment: FilterOrdersFragment,
)
    : () -> Unit {

    override fun invoke() {
        val date = fragment.createOrderDateView2?.getCheckedItem()
        // A missing view and no checked item both give null, and null is what gets passed as the
        // date.
        val filterDate = when (date) {
            null -> null
            else -> FilterDate(date.kind, date.dateFrom, date.dateTo)
        }
        fragment.viewModel.updateSettings(date = filterDate)
    }
}
