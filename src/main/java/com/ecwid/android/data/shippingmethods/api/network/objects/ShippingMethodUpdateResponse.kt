package com.ecwid.android.data.shippingmethods.api.network.objects

import androidx.annotation.Keep

/**
 * The reply to changing a shipping option: how many options were updated.
 */
@Keep
data class ShippingMethodUpdateResponse(
    val updateCount: Int = 0
)
