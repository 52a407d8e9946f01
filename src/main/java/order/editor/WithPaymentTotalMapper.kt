/*
 * Copies PaymentData with taxes set from the held order's tax, leaving all other fields unchanged.
 */
package order.editor

import com.ecwid.android.data.orders.objects.Order

class WithPaymentTotalMapper(val total: Order): Function1<PaymentData, PaymentData> {
    override fun invoke(paymentData: PaymentData): PaymentData {
        return paymentData.copy(taxes = total.tax)
    }
}
