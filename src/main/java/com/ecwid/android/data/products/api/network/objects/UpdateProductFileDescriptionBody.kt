package com.ecwid.android.data.products.api.network.objects

import androidx.annotation.Keep

/**
 * Sets the description of one downloadable file of a product.
 */
@Keep
data class UpdateProductFileDescriptionBody(
    val description: String?
)
