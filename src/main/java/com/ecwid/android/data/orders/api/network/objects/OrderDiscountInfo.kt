/*
 * Holds a discount's value, type and base, each defaulting to null.
 */
package com.ecwid.android.data.orders.api.network.objects

import androidx.annotation.Keep

@Keep
data class OrderDiscountInfo(
    val value: Double? = null,
    val type: String? = null,
    val base: String? = null
)
