/*
 * Builds the payload for saving an edited product attribute. It copies the id, value and UPC flag
 * from a ProductAttribute and can optionally include its translations.
 */
package com.ecwid.android.data.products.objects

data class ProductAttributeEditedData(
    val attributeId: Long,
    val value: String?,
    val valueTranslated: Map<String, String>? = null,
    val isUpc: Boolean = false
) {

    constructor(
        productAttribute: ProductAttribute,
        buildValueTranslated: Boolean,
        currentLanguageCode: String?
    ) : this(
        attributeId = productAttribute.attributeId,
        value = productAttribute.value,
        valueTranslated = if (buildValueTranslated) {
            // Drops the current language's translation. buildEditedData passes null, which matches
            // no String key, so in that case the whole map is kept.
            productAttribute.valueTranslated.filterKeys { it != currentLanguageCode }
        } else {
            null
        },
        isUpc = productAttribute.isUpc
    )

    companion object {

        fun List<ProductAttribute>.buildEditedData() =
            filter { it.value?.isNotEmpty() == true }.map { ProductAttributeEditedData(it, true, null) }
    }
}
