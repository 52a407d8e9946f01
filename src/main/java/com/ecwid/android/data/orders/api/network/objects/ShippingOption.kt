package com.ecwid.android.data.orders.api.network.objects

import androidx.annotation.Keep

/** The shipping that an order update sends: method, rate and whether the order is picked up. */
@Keep
data class ShippingOption(
    val shippingMethod: String? = null,
    val shippingRate: Double? = null,
    val markAsPickup: Boolean? = null,
    val fulfillmentType: String? = null,
)
