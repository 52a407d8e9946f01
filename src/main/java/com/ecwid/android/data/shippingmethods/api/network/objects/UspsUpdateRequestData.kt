package com.ecwid.android.data.shippingmethods.api.network.objects

import androidx.annotation.Keep

/**
 * The body that turns the store's USPS shipping option on or off.
 */
@Keep
data class UspsUpdateRequestData(
    val enabled: Boolean
)
