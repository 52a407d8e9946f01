package com.ecwid.android.data.shippingmethods.api.network.objects

import androidx.annotation.Keep

/**
 * The reply to adding a shipping option: the new option's id.
 */
@Keep
data class ShippingMethodCreationResponse(
    val id: String
)
