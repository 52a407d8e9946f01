package com.ecwid.android.data.orders.objects.status

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus.AwaitingProcessing
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus.Delivered
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus.OutForDelivery
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus.Processing
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus.ReadyForPickup
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus.Shipped

/**
 * The payment and fulfillment statuses that an order list is narrowed to. Orders match when their payment status is
 * one of [paymentStatus] and their fulfillment status one of [fulfillmentStatus]; an empty list leaves that kind open.
 */
open class StatusFilter(
    val paymentStatus: List<PaymentStatus>,
    val fulfillmentStatus: List<FulfillmentStatus>,
)

/** The status groups that the order counts and lists are read by. */
object StatusGroup {
    val Paid = StatusFilter(listOf(PaymentStatus.Paid), emptyList())
    val Incomplete = StatusFilter(listOf(PaymentStatus.Incomplete), emptyList())
    /** Orders still waiting to be paid. */
    val Payment = StatusFilter(listOf(PaymentStatus.AwaitingPayment), emptyList())
    /** Orders still waiting to be fulfilled. */
    val Fulfillment = StatusFilter(emptyList(), listOf(AwaitingProcessing))
}

/** The fast filters of the orders list. */
object StatusFilters {
    val FulfillmentInProgress = StatusFilter(emptyList(), listOf(Processing, ReadyForPickup, OutForDelivery))
    val NotPaidNotShipped = StatusFilter(listOf(PaymentStatus.AwaitingPayment), listOf(AwaitingProcessing, Processing))
    val PaidNotShipped = StatusFilter(listOf(PaymentStatus.Paid), listOf(AwaitingProcessing, Processing))
    val ShippedNotPaid = StatusFilter(listOf(PaymentStatus.AwaitingPayment), listOf(Shipped, OutForDelivery, Delivered))
}
