package com.ecwid.android.data.products.api.network.objects

import androidx.annotation.Keep

/**
 * Body to update product [upc].
 */
@Keep
public class UpdateProductUpcBody(upc: String) {
    /**
     * List of [UpcAttributeValue]s.
     */
    private val attributes = listOf(UpcAttributeValue(value = upc))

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
