package com.ecwid.android.data.orders.api.network.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ecwid.android.data.orders.api.network.OrdersResponse
import java.util.Date

/**
 * The body of an order update or creation. Every field defaults to null and a null field is not
 * sent, so an update names only what it changes: UpdateOrder(fulfillmentStatus = "SHIPPED").
 */
@Keep
data class UpdateOrder(
    val fulfillmentStatus: String? = null,
    val paymentStatus: String? = null,
    val trackingNumber: String? = null,
    val note: String? = null,
    val internal_notes: String? = null,
    @SerializedName("email") val customerEmail: String? = null,
    val customerId: Long? = null,
    val groupId: Long? = null,
    val groupName: String? = null,
    @SerializedName("shippingPerson") val shipTo: PersonInfo? = null,
    @SerializedName("billingPerson") val billTo: PersonInfo? = null,
    @SerializedName("paymentMethod") val paymentMessage: String? = null,
    val handlingFee: HandlingFee? = null,
    val shippingOption: ShippingOption? = null,
    val discount: Double? = null,
    @SerializedName("discountInfo") val orderDiscountInfo: List<OrderDiscountInfo>? = null,
    val orderDiscountCoupon: OrderDiscountCoupon? = null,
    val couponDiscount: Double? = null,
    val volumeDiscount: Double? = null,
    val membershipBasedDiscount: Double? = null,
    @SerializedName("totalAndMembershipBasedDiscount") val totalAndMembershipDiscount: Double? = null,
    val taxes: Double? = null,
    val subtotal: Double? = null,
    val total: Double? = null,
    @SerializedName("items") val orderItems: List<UpdateOrderItem>? = null,
    val shippingDate: Date? = null,
    val extraFields: List<OrdersResponse.OrderExtraField>? = null,
    val customSurcharges: List<UpdateCustomSurcharge>? = null,
    val isTaxIncluded: Boolean? = null,
)
