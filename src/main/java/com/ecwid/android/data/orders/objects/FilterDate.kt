/*
 * A Parcelable date filter: a filter type with optional from and to dates.
 */
package com.ecwid.android.data.orders.objects

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterDate(
  val type: OrdersDateFilter,
  val from: Date?,
  val to: Date?,
) : Parcelable
