/*
 * Request body carrying a video URL, built directly or from edited video data.
 */
package com.ecwid.android.data.products.api.network.objects

import androidx.annotation.Keep
import app.product.model.ProductVideoEditedData

@Keep
data class AddProductVideoBody(
    val url: String?
) {

    constructor(data: ProductVideoEditedData) : this(data.productVideoUrl)
}
