package com.ecwid.android.data.products.api.network.objects

import androidx.annotation.Keep

/**
 * Body to update product quantity.
 */
@Keep
data class UpdateProductQuantityBody(
    /**
     * Product quantity diff change.
     */
    val quantityDelta: Int,
)
