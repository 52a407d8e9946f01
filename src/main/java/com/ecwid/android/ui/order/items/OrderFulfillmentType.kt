/*
 * Lists three order fulfillment kinds, each with a numeric id and a matching uppercase type
 * string.
 */
package com.ecwid.android.ui.order.items

import androidx.annotation.Keep

@Keep
enum class OrderFulfillmentType(val id: Int) {
    SHIPPING(10),
    PICKUP(11),
    DELIVERY(12),
    ;

    val type
        get() = when (this) {
            SHIPPING -> "SHIPPING"
            PICKUP -> "PICKUP"
            DELIVERY -> "DELIVERY"
        }

    companion object
}
