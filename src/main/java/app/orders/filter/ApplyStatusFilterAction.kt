package app.orders.filter

import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment

internal class ApplyStatusFilterAction(
    private val fragment: FilterOrdersFragment,
)
    : () -> Unit {

    override fun invoke() {
        val items = fragment.paymentStatusView?.getCheckedItems()
        // Unknown names map to Custom and are kept. A missing view gives an empty list, never
        // null.
        val statuses = items?.map {
            PaymentStatus.fromValue(it.getRealmName(), PaymentStatus.realmNames)
        } ?: emptyList()
        fragment.viewModel.updateSettings(paymentStatuses = statuses)
    }
}
