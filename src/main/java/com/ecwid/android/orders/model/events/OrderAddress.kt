/*
 * Parcelable recipient address made of three optional parts that together decide whether it counts
 * as empty.
 */
package com.ecwid.android.orders.model.events

import android.os.Parcel
import android.os.Parcelable
import com.ecwid.android.data.address.objects.Location
import kotlinx.parcelize.Parcelize

/**
 * Данные об адресе получателя заказа
 */
@Parcelize
data class OrderAddress(
    val name: String? = null,
    val location: Location? = null,
    val phone: String? = null,
) : Parcelable {

    /**
     * True only when name and phone are null or empty and location is null or reports itself
     * empty.
     */
    val isEmpty: Boolean
        get() = name.isNullOrEmpty() && (location?.isEmpty() ?: true) && phone.isNullOrEmpty()
}
