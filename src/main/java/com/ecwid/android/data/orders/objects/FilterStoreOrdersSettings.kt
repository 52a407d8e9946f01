/*
 * Pairs an optional filter name, store id and page request with an order filter; every field has a
 * default.
 */
package com.ecwid.android.data.orders.objects

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.orders.model.PageRequest

@Parcelize
data class FilterStoreOrdersSettings(
    val filterName: String? = null,
    val storeId: String? = null,
    val sortOrdersSettings: PageRequest? = null,
    val filter: FilterOrdersSettings = FilterOrdersSettings(),
) : Parcelable
