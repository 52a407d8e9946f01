package com.ecwid.android.data.orders.api.network.objects

import androidx.annotation.Keep

/** The handling fee that an order update sends: its name and amount. */
@Keep
data class HandlingFee(
    val name: String? = null,
    val value: Double? = null,
)
