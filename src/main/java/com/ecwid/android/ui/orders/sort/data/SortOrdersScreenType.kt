package com.ecwid.android.ui.orders.sort.data

/** The list whose sort order the sort sheet sets: the filtered orders, or a saved filter preset. */
enum class SortOrdersScreenType {
    FILTERED,
    PRESET
}
