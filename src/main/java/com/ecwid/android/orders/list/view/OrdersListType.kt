package com.ecwid.android.orders.list.view

/** Which orders list a screen shows: the placed orders, a search, the filter, or one of the fast filters. */
enum class OrdersListType {
    PLACED,
    SEARCH,
    FILTERED,
    NOT_PAID_NOT_SHIPPED,
    PAID_NOT_SHIPPED,
    SHIPPED_NOT_PAID,
    FULFILLMENT_STATUS_IN_PROGRESS,
    SORTED_ACTIVE,
    SCHEDULED,
    SCHEDULED_PROCESSED,
    FOR_PICKUP
}
