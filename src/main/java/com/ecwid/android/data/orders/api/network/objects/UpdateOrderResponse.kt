package com.ecwid.android.data.orders.api.network.objects

import androidx.annotation.Keep

/** The server's answer to an order update: how many orders it changed. */
@Keep
data class UpdateOrderResponse(
    val updateCount: Int = 0,
)
