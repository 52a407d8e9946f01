/*
 * Holds a mutable deleteCount with no default, so every construction must pass one.
 */
package com.ecwid.android.data.products.api.network.objects

import androidx.annotation.Keep

@Keep
internal data class ProductFileDeleteResponse(
    var deleteCount: Long
)
