/*
 * Immutable picker state with an empty list and no selection by default; toString labels it
 * SelectOrdersListPaymentStatusState.
 */
package daldevo

import com.ecwid.android.data.orders.objects.status.PaymentStatus

public data class PaymentStatusState(
    public final val statuses: List<PaymentStatus> = emptyList(),
    public final val selectedStatus: PaymentStatus? = null
) {
    override fun toString(): String {
        return "SelectOrdersListPaymentStatusState(statuses=" + statuses + ", selectedStatus=" + selectedStatus + ")"
    }
}
