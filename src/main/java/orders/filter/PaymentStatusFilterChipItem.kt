/*
 * Adapts a payment status to the chip interface; the title falls back to empty text when the
 * formatter gives null.
 */
package orders.filter

import app.delivery.OrderFormatter
import com.ecwid.android.data.orders.objects.status.PaymentStatus

data class PaymentStatusFilterChipItem(
        val paymentStatus: PaymentStatus
) : FilterChipItem {
    override fun getTitle(): String {
        return OrderFormatter.getPaymentStatusText(paymentStatus) ?: ""
    }

    override fun getRealmName(): String {
        return paymentStatus.realmName()
    }
}
