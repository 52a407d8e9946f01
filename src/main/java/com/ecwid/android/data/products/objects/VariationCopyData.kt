/*
 * An immutable holder of one variation's data, keyed by a non-null variationId; every other field
 * is nullable, so any of them may be absent.
 */
package com.ecwid.android.data.products.objects

import app.combinations.ProductVariationOption

data class VariationCopyData(
    val variationId: Long,
    val sku: String?,
    val options: List<ProductVariationOption>?,
    val quantity: Long?,
    val warningLimit: Long?,
    val unlimited: Boolean?,
    val price: Double?,
    val weight: Double?,
    val isShippingRequired: Boolean?,
    val orderInList: Long?,
    val attributes: List<ProductAttributeEditedData>?,
    val compareToPrice: Double?
)
