/*
 * Wraps a list of order statuses; the list itself may be null.
 */
package com.ecwid.android.data.orderstatus.objects

import androidx.annotation.Keep

@Keep
data class OrderStatusesResponse(
    val items: List<OrderStatusResponse>?
)
