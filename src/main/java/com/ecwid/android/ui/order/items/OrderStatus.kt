package com.ecwid.android.ui.order.items

/** A status that an order can be filtered by, under its numeric id. */
interface OrderStatus {
    val id: Int
}
