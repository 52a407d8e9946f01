package com.ecwid.android.data.orders.objects

import app.orders.mapping.OrderItem
import app.orders.model.CreditCardStatus
import app.orders.model.CustomSurcharge
import app.orders.model.DiscountInfo
import app.orders.model.HandlingFeeInfo
import app.orders.model.OrderExtraField
import app.orders.model.OrderInfoSection
import app.orders.model.OrderUtmData
import app.orders.model.Shipments
import app.orders.model.ShippingOption2
import app.orders.model.TaxOnShipping
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.google.android.gms.internal.measurement.y6_2
import java.net.URLEncoder
import java.util.Date

/**
 * Because lastUpdate defaults to the orderId hash, copy() keeps the old value even when orderId
 * changes, unless lastUpdate is passed explicitly.
 */
data class Order constructor(
    val orderId: String = "",
    val number: Long = 0,
    val currency: String = "",
    val orderToken: String? = null,
    val subtotal: Double = 0.0,
    val discountTotal: Double = 0.0,
    val total: Double = 0.0,
    val shippingCost: Double = 0.0,
    val locale: String? = "",
    val channel: String? = null,
    val referrer: String? = null,
    val customFields: Map<String, String>? = null,
    val paymentStatus: PaymentStatus = PaymentStatus.Undefined,
    val fulfillmentStatus: FulfillmentStatus = FulfillmentStatus.Undefined,
    val tax: Double = 0.0,
    val purchaseOrder: String? = null,
    val ipAddress: String? = null,
    val userAgent: String? = null,
    val giftCardAmount: Double = 0.0,
    val refundTotal: Double = 0.0,
    val paidAmount: Double = 0.0,
    val balanceDue: Double = 0.0,
    val handlingTotal: Double = 0.0,
    val customerId: Long = 0,
    val customerGroup: String? = null,
    val createdDate: Date = Date(0L),
    val updatedDate: Date? = null,
    val version: Long = 0,
    val revision: Long = 0,
    val shippedDate: Date? = null,
    val deliveryNote: String? = null,
    val carrierCode: String? = null,
    val trackingId: String? = null,
    val returnUrl: String? = null,
    val cancelUrl: String? = null,
    val isTaxIncluded: Boolean = false,
    val creditCardStatus: CreditCardStatus? = null,
    val billingInfo: PersonInfo? = null,
    val shippingInfo: PersonInfo? = null,
    val shippingOption: ShippingOption2? = null,
    val handlingFee: HandlingFeeInfo? = null,
    val adminNote: String? = null,
    val lineItems: List<OrderItem> = emptyList(),
    val discounts: List<DiscountInfo> = emptyList(),
    val discountCoupon: DiscountCoupon? = null,
    val isGift: Boolean? = null,
    val paymentDate: Date? = null,
    val shippingTaxes: List<TaxOnShipping>? = emptyList(),
    val ownerNote: String? = null,
    val isRefunded: Boolean? = null,
    val isCancelled: Boolean? = null,
    val cancelReason: String? = null,
    val dueDate: Date? = null,
    val expiresDate: Date? = null,
    val items: List<OrderExtraField> = emptyList(),
    val weight: Double? = null,
    val volume: Double? = null,
    val isDraft: Boolean? = null,
    val surcharges: List<CustomSurcharge>? = emptyList(),
    val shipments: List<Shipments>? = emptyList(),
    val isBackorder: Boolean = false,
    val lastUpdate: Long = orderId.hashCode().toLong(),
    val isMarketing: Boolean? = null,
    val isSubscribed: Boolean = false,
    val referralCode: String? = null,
    val utm: OrderUtmData? = null,
    val utmHistory: List<OrderUtmData> = emptyList()
) {
    // Computed once per construction and left out of equals/hashCode. A null isFlagged counts as
    // not flagged.
    val hasFlaggedItems: Boolean = lineItems.any { it.isFlagged ?: false }

    // Filters by section, not by status. Fields with a blank title or value, or a hidden id, are
    // dropped. The sort is stable, so entries with equal orderBy keep their original order.
    fun getItemsByStatus(section: OrderInfoSection): List<OrderExtraField> {
        return items.asSequence()
            .filter { it.section == section }
            .filter { it.title.isNotBlank() }
            .filter { it.value.isNotBlank() }
            .filterNot { it.id in OrderExtraField.hiddenFieldIds }
            .sortedWith(OrderItemComparator())
            .toList()
    }

    // Uses form encoding, so "A 1" becomes "A+1". Returns null instead of throwing if encoding
    // fails.
    fun getEncodedId(): String? = runCatching { URLEncoder.encode(orderId, "UTF-8") }.getOrElse { null }

    private class OrderItemComparator : Comparator<OrderExtraField> {
        override fun compare(a: OrderExtraField, b: OrderExtraField): Int {
            return compareValues(a.orderBy, b.orderBy)
        }
    }

    // Prints only these seven fields, not the full data class listing.
    override fun toString(): String {
        return "Order(id=$orderId, total=$total, paymentStatus=$paymentStatus, fulfillmentStatus=$fulfillmentStatus, tax=$tax, customerId=$customerId, adminNote=$adminNote)"
    }

    // True only when id, statuses, customerId and adminNote all keep their defaults and both
    // amounts pass y6_2.c. Every other field is ignored, so an order with line items but no id can
    // still count as empty.
    fun isEmpty() = orderId.isEmpty()
            && y6_2.c(total)
            && paymentStatus == PaymentStatus.Undefined
            && fulfillmentStatus == FulfillmentStatus.Undefined
            && y6_2.c(tax)
            && customerId == 0L
            && adminNote == null

    // A non-pickup or missing shipping option always returns false. A pickup also needs a payment
    // date or a non-blank method name.
    fun isReadyForPayment(): Boolean {
        val shippingMethodIsPickup = shippingOption?.isPickup ?: false
        val shippingMethodNameIsNotEmpty = shippingOption?.shippingMethodName?.isNotBlank()
            ?: false
        return shippingMethodIsPickup && (paymentDate != null || shippingMethodNameIsNotEmpty)
    }

    object OrderFactory {
        fun create(): Order = Order()
    }
}
