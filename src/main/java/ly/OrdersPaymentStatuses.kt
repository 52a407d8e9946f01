/*
 * Supplies the order filters with fixed lists of payment and fulfillment statuses. Each call
 * builds a new list, and the list's order is the order in which the filter shows the statuses.
 */
package ly

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus

/** The statuses that the order filters offer, in the order they are shown. */
object OrdersPaymentStatuses {

    /**
     * Five payment statuses, from awaiting payment to partially refunded; a payment status left
     * out of this list is not offered.
     */
    fun paymentStatuses(source: Any?): List<PaymentStatus> = listOf(
        PaymentStatus.AwaitingPayment,
        PaymentStatus.Paid,
        PaymentStatus.Cancelled,
        PaymentStatus.Refunded,
        PaymentStatus.PartiallyRefunded,
    )

    /** The fulfillment statuses. */
    fun fulfillmentStatuses(source: Any?): List<FulfillmentStatus> = listOf(
        FulfillmentStatus.AwaitingProcessing,
        FulfillmentStatus.Processing,
        FulfillmentStatus.ReadyForPickup,
        FulfillmentStatus.Shipped,
        FulfillmentStatus.OutForDelivery,
        FulfillmentStatus.Delivered,
        FulfillmentStatus.WillNotDeliver,
        FulfillmentStatus.Returned,
    )
}
