/*
 * Lists the preset order date windows, past and upcoming, plus a custom range.
 */
package com.ecwid.android.data.orders.objects

enum class OrdersDateFilter {
    TODAY,
    YESTERDAY,
    LAST_SEVEN_DAYS,
    LAST_THIRTY_DAYS,
    CURRENT_MONTH,
    ALL_TIME,
    TOMORROW,
    NEXT_THREE_DAYS,
    NEXT_SEVEN_DAYS,
    CUSTOM_RANGE,
    ;

    companion object
}
