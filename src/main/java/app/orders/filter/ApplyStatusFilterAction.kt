package app.orders.filter

import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment

internal class ApplyStatusFilterAction(
    private val fragment: FilterOrdersFragment,
)
    : () -> Unit {

    override fun invoke() {
        val items = fragment.paymentStatusView2?.getCheckedItems()
        // Unknown names map to UNKNOWN and are kept. A missing view gives an empty list, never
        // null.
        val statuses = items?.map {
            PaymentStatus.Lookup.get(it.getName(), PaymentStatus.Lookup.UNKNOWN)
        } ?: emptyList()
        fragment.viewModel.updateSettings(paymentStatuses = statuses)
    }
}
