/*
 * Parcelable store id and name, which can be passed through Bundles.
 */
package com.ecwid.android.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreInfo(
    @JvmField val storeId: Long,
    val storeName: String
) : Parcelable
