/*
 * Request body for a new variation, where every field except variationId defaults to null and
 * nested types wrap option and attribute values.
 */
package com.ecwid.android.data.products.api.network.objects

import androidx.annotation.Keep
import app.combinations.ProductVariationOption

@Keep
data class CreateVariationBody(
    val variationId: Long,
    val sku: String? = null,
    val options: List<VariationOptionJson>? = null,
    val quantity: Long? = null,
    val warningLimit: Long? = null,
    val unlimited: Boolean? = null,
    val price: Double? = null,
    val weight: Double? = null,
    val isShippingRequired: Boolean? = null,
    val orderInList: Long? = null,
    val attributes: List<AttributeValue>? = null,
    val compareToPrice: Double? = null
) {

    /**
     * One name and value pair in the options list.
     */
    @Keep
    data class VariationOptionJson(val name: String, val value: String) {

        /**
         * Copies name and value from a ProductVariationOption.
         */
        constructor(option: ProductVariationOption) : this(option.name, option.value)
    }

    companion object {}

    /**
     * Attribute entry in which all three fields may be null.
     */
    @Keep
    data class AttributeValue(val id: Long?, val alias: String?, val value: String?)
}
