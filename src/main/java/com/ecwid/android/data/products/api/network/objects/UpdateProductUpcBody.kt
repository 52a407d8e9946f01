package com.ecwid.android.data.products.api.network.objects

import androidx.annotation.Keep

/**
 * Body to update product [upc]; only its attributes are sent (Moshi skips the transient [upc]).
 */
@Keep
public class UpdateProductUpcBody(@Transient private val upc: String = "") {
    /**
     * List of [UpcAttributeValue]s.
     */
    private var attributes = listOf(UpcAttributeValue(value = upc))

    /**
     * Request object for [UpdateProductUpcBody.attributes] representation.
     */
    @Keep
    public data class UpcAttributeValue(
        /**
         * UPC alias.
         */
        val alias: String = "UPC",

        /**
         * Product's [UpcAttributeValue.value].
         */
        val value: String,
    )
}
