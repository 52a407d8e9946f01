package com.ecwid.android.ui.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One value picked in an orders filter list (a payment status, a shipping method ...). [isNullableItem] marks the
 * "nameless" option, which matches orders that have no value at all.
 */
@Parcelize
data class FilterOrdersSelectionItem(
    val text: String,
    val isNullableItem: Boolean,
) : Parcelable {
    val name: String
        get() = text

    val value: String
        get() = text

    val isEmptyOption: Boolean
        get() = isNullableItem
}
