/*
 * Holds a single mutable Long id; @Keep stops shrinkers from renaming or removing it.
 */
package com.ecwid.android.data.products.api.network.objects

import androidx.annotation.Keep

@Keep
internal data class ProductCreateResponse(
    var id: Long
)
