package com.ecwid.android.data.orders.api.network.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The reply to creating an order: the new order's id, by which it is fetched again.
 */
@Keep
data class CreateStatus(
    @SerializedName("orderid")
    val orderId: String = ""
)
