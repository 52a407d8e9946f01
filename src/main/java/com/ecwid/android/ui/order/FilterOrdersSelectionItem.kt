package com.ecwid.android.ui.order

/**
 * One value picked in an orders filter list (a payment status, a shipping method ...). [isNullableItem] marks the
 * "nameless" option, which matches orders that have no value at all.
 */
data class FilterOrdersSelectionItem(
    val text: String,
    val isNullableItem: Boolean,
) {
    val name: String
        get() = text

    val value: String
        get() = text

    val isEmptyOption: Boolean
        get() = isNullableItem
}
