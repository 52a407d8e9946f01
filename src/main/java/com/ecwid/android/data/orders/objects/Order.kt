/*
 * Holds one store order as an immutable data class whose constructor parameters all have defaults,
 * so a bare Order() is a blank order that isEmpty recognises. Besides the stored fields, it
 * derives a preorder flag from the items when built and exposes a few fields under alias getters.
 * It also filters and sorts the extra fields of one info section, URL-encodes the id, and decides
 * whether a pickup order is ready for payment.
 */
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

data class Order constructor(
    @JvmField val orderId: String = "",
    @JvmField val orderNumber: Long = 0,
    val vendorOrderNumber: String = "",
    val publicUid: String? = null,
    @JvmField val subtotal: Double = 0.0,
    val usdTotal: Double = 0.0,
    @JvmField val total: Double = 0.0,
    val totalWithoutTax: Double = 0.0,
    val email: String? = "",
    val paymentMethod: String? = null,
    val paymentModule: String? = null,
    val paymentParams: Map<String, String>? = null,
    val paymentStatus: PaymentStatus = PaymentStatus.Undefined,
    val fulfillmentStatus: FulfillmentStatus = FulfillmentStatus.Undefined,
    @JvmField val tax: Double = 0.0,
    val ipAddress: String? = null,
    val refererUrl: String? = null,
    val globalReferer: String? = null,
    @JvmField val couponDiscount: Double = 0.0,
    val volumeDiscount: Double = 0.0,
    @JvmField val discount: Double = 0.0,
    val membershipBasedDiscount: Double = 0.0,
    val totalAndMembershipBasedDiscount: Double = 0.0,
    val customerId: Long = 0,
    val customerGroup: String? = null,
    @JvmField val createDate: Date = Date(0L),
    val updateDate: Date? = null,
    val createTimestamp: Long = 0,
    val updateTimestamp: Long = 0,
    val deletionDate: Date? = null,
    val orderComments: String? = null,
    val trackingNumber: String? = null,
    val externalTransactionId: String? = null,
    @JvmField val externalTransactionUrl: String? = null,
    val affiliateId: String? = null,
    val hidden: Boolean = false,
    val creditCardStatus: CreditCardStatus? = null,
    val billingPerson: PersonInfo? = null,
    @JvmField val shippingPerson: PersonInfo? = null,
    @JvmField val shippingOption: ShippingOption2? = null,
    @JvmField val handlingFeeInfo: HandlingFeeInfo? = null,
    @JvmField val privateAdminNotes: String? = null,
    val items: List<OrderItem> = emptyList(),
    val discountInfos: List<DiscountInfo> = emptyList(),
    @JvmField val discountCoupon: DiscountCoupon? = null,
    val colaSendInvoiceToCustomer: Boolean? = null,
    val pickUpTime: Date? = null,
    val taxesOnShipping: List<TaxOnShipping>? = emptyList(),
    val refererId: String? = null,
    val disableAllCustomerNotifications: Boolean? = null,
    val externalFulfillment: Boolean? = null,
    @JvmField val externalOrderId: String? = null,
    val latestShipDate: Date? = null,
    val latestDeliveryDate: Date? = null,
    val orderExtraFields: List<OrderExtraField> = emptyList(),
    val giftCardRedemption: Double? = null,
    val totalBeforeGiftCardRedemption: Double? = null,
    val giftCardDoubleSpending: Boolean? = null,
    val customSurcharges: List<CustomSurcharge>? = emptyList(),
    @JvmField val shipments: List<Shipments>? = emptyList(),
    val shippingLabelAvailableForShipment: Boolean = false,
    val lastUpdate: Long = orderId.hashCode().toLong(),
    val pricesIncludeTax: Boolean? = null,
    val needUpdate: Boolean = false,
    val customerTaxId: String? = null,
    val utmData: OrderUtmData? = null,
    val utmDataList: List<OrderUtmData> = emptyList()
) {
    // Computed once per construction and left out of equals/hashCode. A null isPreorder counts as
    // not flagged.
    val isPreorder: Boolean = items.any { it.isPreorder ?: false }

    /** The traffic source and its history, under the names the order source screen reads. */
    val utm: OrderUtmData? get() = utmData
    val utmHistory: List<OrderUtmData> get() = utmDataList

    /** The names that the order list, the details screen and its presenter read these under. */
    val isUnavailable: Boolean get() = hidden
    val canBePaid: Boolean get() = shippingLabelAvailableForShipment
    // This is the numeric orderNumber, not the string orderId.
    val internalId: Long get() = orderNumber

    // Keeps the extra fields of the given section whose title and value both hold non-whitespace
    // text and whose id is not in hiddenFieldIds, then orders them by orderBy.
    fun getItemsByStatus(section: OrderInfoSection): List<OrderExtraField> {
        // The filters run lazily, element by element, and nothing is sorted until toList.
        // sortedWith is stable, so fields with equal orderBy keep their order in orderExtraFields.
        return orderExtraFields.asSequence()
            .filter { it.section == section }
            .filter { it.title.isNotBlank() }
            .filter { it.value.isNotBlank() }
            .filterNot { it.id in OrderExtraField.hiddenFieldIds }
            .sortedWith(OrderItemComparator())
            .toList()
    }

    // Uses form encoding, so "a b/c" becomes "a+b%2Fc". Any exception thrown while encoding yields
    // null instead of propagating.
    val encodedId: String? get() = runCatching { URLEncoder.encode(orderId, "UTF-8") }.getOrElse { null }

    // Compares only orderBy, so ties are left to the stable sort.
    private class OrderItemComparator : Comparator<OrderExtraField> {
        override fun compare(a: OrderExtraField, b: OrderExtraField): Int {
            return compareValues(a.orderBy, b.orderBy)
        }
    }

    override fun toString(): String {
        // Only seven fields are printed; items, people, addresses and payment details stay out of
        // log output.
        return "Order(id=$orderId, total=$total, paymentStatus=$paymentStatus, fulfillmentStatus=$fulfillmentStatus, tax=$tax, customerId=$customerId, adminNote=$privateAdminNotes)"
    }

    // True only when all seven checks hold, the same fields that toString prints. An empty orderId
    // with, say, a nonzero customerId is not empty.
    fun isEmpty() = orderId.isEmpty()
            && y6_2.c(total)
            && paymentStatus == PaymentStatus.Undefined
            && fulfillmentStatus == FulfillmentStatus.Undefined
            && y6_2.c(tax)
            && customerId == 0L
            && privateAdminNotes == null

    // A non-pickup or missing shipping option always returns false. A pickup also needs a pickup
    // time or a non-blank method name.
    fun isReadyForPayment(): Boolean {
        // A missing shipping option or a null isPickup counts as not pickup.
        val shippingMethodIsPickup = shippingOption?.isPickup ?: false
        // A null or all-whitespace method name counts as empty.
        val shippingMethodNameIsNotEmpty = shippingOption?.shippingMethodName?.isNotBlank()
            ?: false
        // Example: a pickup with a blank name and no pickUpTime gives false, and the same order
        // with a pickUpTime set gives true.
        return shippingMethodIsPickup && (pickUpTime != null || shippingMethodNameIsNotEmpty)
    }

    // With @JvmStatic, Java can call Order.OrderFactory.create() directly instead of going through
    // INSTANCE. The result equals Order() with every default.
    object OrderFactory {
        @JvmStatic
        fun create(): Order = Order()
    }
}
