/*
 * Carries the summed total and count of a list of orders as a Parcelable.
 */
package com.ecwid.android.data.orders.objects

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrdersListSummaryInfo(
    val total: Double,
    val count: Long,
) : Parcelable
