/*
 * Describes one product attribute with translated names and values. It classifies the attribute as
 * brand or UPC by upper-casing its type (a null type is treated as empty) and comparing the result
 * with strings read from app resources.
 */
package com.ecwid.android.data.products.objects

import app.di10.AppResources
import app.resources.StringResources

data class ProductAttribute constructor(
    val attributeId: Long = 0,
    val name: String = "",

    val nameTranslated: Map<String, String> = emptyMap(),

    val value: String? = null,
    val valueTranslated: Map<String, String> = emptyMap(),
    val type: String? = null, // attribute type, e.g. UPC or brand
    val show: String? = null
) {

    val isBrand: Boolean
        get() = (type ?: "").uppercase() == BRAND_ATTRIBUTE_TYPE

    val isUpc: Boolean
        get() = (type ?: "").uppercase() == UPC_ATTRIBUTE_TYPE

    companion object {

        /**
         * Loaded once, when the companion first initializes, so AppResources.instance must be
         * ready before isUpc or isBrand is first read.
         */
        val UPC_ATTRIBUTE_TYPE = AppResources.instance.getString(StringResources.variations_attribute_upc)
        val BRAND_ATTRIBUTE_TYPE = AppResources.instance.getString(StringResources.product_attribute_brand)
    }
}
