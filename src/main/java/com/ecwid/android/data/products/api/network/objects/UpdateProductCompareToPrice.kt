package com.ecwid.android.data.products.api.network.objects

import androidx.annotation.Keep

/**
 * Request to update product [compareToPrice].
 */
@Keep
data class UpdateProductCompareToPrice(
    /**
     * Compare to price. Could be null.
     */
    val compareToPrice: Double? = null,
)
