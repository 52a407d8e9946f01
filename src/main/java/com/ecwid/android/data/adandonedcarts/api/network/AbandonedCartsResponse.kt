package com.ecwid.android.data.adandonedcarts.api.network

import androidx.annotation.Keep
import com.ecwid.android.data.melmevel.api.network.DiscountCouponsResponse
import com.ecwid.android.data.orders.api.network.OrdersResponse
import java.util.Date

/**
 * One page of the abandoned carts list (api/v3/{storeId}/carts): the page position and the carts on
 * it. Every field of a cart may be missing from the JSON, so each one is nullable; AbandonedCartMapper
 * puts in the defaults.
 */
@Keep
data class AbandonedCartsResponse(
    val total: Int = 0,
    val count: Int = 0,
    val offset: Int = 0,
    val limit: Int = 0,
    val items: List<OrderEntry>? = null,
    val recoveredRevenue: Float = 0f
) {

    /** One abandoned cart as the server sends it. */
    @Keep
    data class OrderEntry(
        val cartId: String? = null,
        val subtotal: Double? = null,
        val total: Double? = null,
        val totalWithoutTax: Double? = null,
        val usdTotal: Double? = null,
        val email: String? = null,
        val paymentMethod: String? = null,
        val paymentModule: String? = null,
        val paymentParams: Map<String, String>? = null,
        val paymentMessage: String? = null,
        val tax: Double? = null,
        val customerTaxExempt: Boolean? = null,
        val customerTaxId: String? = null,
        val customerTaxIdValid: Boolean? = null,
        val reversedTaxApplied: Boolean? = null,
        val ipAddress: String? = null,
        val refererUrl: String? = null,
        val globalReferer: String? = null,
        val orderComments: String? = null,
        val couponDiscount: Double? = null,
        val volumeDiscount: Double? = null,
        val discount: Double? = null,
        val membershipBasedDiscount: Double? = null,
        val totalAndMembershipBasedDiscount: Double? = null,
        val customerId: Long? = null,
        val customerGroupId: Long? = null,
        val customerGroup: String? = null,
        val hidden: Boolean? = null,
        val createDate: Date? = null,
        val updateDate: Date? = null,
        val createTimestamp: Long? = null,
        val updateTimestamp: Long? = null,
        val additionalInfo: Map<String, String>? = null,
        val trackingNumber: String? = null,
        val externalTransactionId: String? = null,
        val affiliateId: String? = null,
        val creditCardStatus: OrdersResponse.CreditCardStatus? = null,
        val recoveredOrderId: Long? = null,
        val recoveredPublicUid: String? = null,
        val recoveryEmailSentTimestamp: String? = null,
        val privateAdminNotes: String? = null,
        val items: List<OrdersResponse.OrderItem>? = null,
        val discountInfo: List<OrdersResponse.DiscountInfo>? = null,
        val discountCoupon: DiscountCouponsResponse.Item? = null,
        val billingPerson: OrdersResponse.PersonInfo? = null,
        val shippingPerson: OrdersResponse.PersonInfo? = null,
        val shippingOption: OrdersResponse.ShippingOptionInfo? = null,
        val handlingFee: OrdersResponse.HandlingFeeInfo? = null,
        val customSurcharges: List<OrdersResponse.CustomSurcharge>? = null,
        val acceptMarketing: Boolean? = null
    )

    /** The reply to placing a cart as an order: the new order's id. */
    @Keep
    data class CreateStatus(
        val id: String? = null
    )
}
