package com.ecwid.android.ui.orders.filterorders.data

/** Which list of names the order filter's selection screen offers. */
enum class FilterOrderSelectionType {
    SHIPPING_METHOD,
    PAYMENT_METHOD,
    CARRIER_FIELD
}
