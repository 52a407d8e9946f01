/*
 * Optional collections of product and category ids, each defaulting to null when omitted.
 */
package com.ecwid.android.data.melmevel.api.network.update

import androidx.annotation.Keep

@Keep
data class CatalogLimit(
    val products: Collection<Long>? = null,
    val categories: Collection<Long>? = null
)
