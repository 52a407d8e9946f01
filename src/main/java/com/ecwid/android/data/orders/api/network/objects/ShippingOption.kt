package com.ecwid.android.data.orders.api.network.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The shipping that an order update sends: method (under the name that orders are read with), rate and whether the order is picked up. */
@Keep
data class ShippingOption(
    @SerializedName("shippingMethodName") val shippingMethod: String? = null,
    val shippingRate: Double? = null,
    val markAsPickup: Boolean? = null,
    val fulfillmentType: String? = null,
)
