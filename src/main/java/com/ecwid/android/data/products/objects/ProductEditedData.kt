/*
 * Records a partial set of product edits in which every property defaults to null, so a null field
 * stands for a value left untouched and a non-null one for a new value. Instances are built with
 * named arguments or copy(), and hasData() then tells whether anything was set at all. The
 * read-only outOfStockBehaviour property holds no state of its own; it simply returns
 * preorderMode, so the two always agree.
 */
package com.ecwid.android.data.products.objects

import media.ProductImage
import com.ecwid.android.data.products.objects.Product.PreorderMode
import app.product.model.ProductFile
import app.product.model.RelatedProducts
import app.product.model.Ribbon
import app.product.model.SubscriptionSettings
import app.product.model.WholesalePrice

/**
 * Class holding all editable fields of products as null optionals and providing methods to work
 * with them.
 *
 */
data class ProductEditedData(
    val name: String? = null,
    val nameTranslated: Map<String, String>? = null,
    val subtitle: String? = null,
    val subtitleTranslated: Map<String, String>? = null,
    val ribbon: Ribbon? = null,
    val ribbonTranslated: Map<String, String>? = null,
    val sku: String? = null,
    val preorderMode: PreorderMode? = null,
    val price: Double? = null,
    val compareToPrice: Double? = null,
    val lowestPrice: Double? = null,
    val costPrice: Double? = null,
    val unlimitedQuantity: Boolean? = null,
    val quantity: Long? = null,
    val warningLimit: Long? = null,
    val weight: Double? = null,
    val length: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
    val enabled: Boolean? = null,
    val isShippingRequired: Boolean? = null,
    val description: String? = null,
    val descriptionTranslated: Map<String, String>? = null,
    val subscriptionSettings: SubscriptionSettings? = null,
    val attributes: List<ProductAttributeEditedData>? = null,
    val files: List<ProductFile>? = null,
    val wholesalePrices: List<WholesalePrice>? = null,
    val showOnFrontPage: Long? = null,
    val options: List<ProductOption>? = null,
    val media: List<ProductImage>? = null,
    val fixedShippingRateOnly: Boolean? = null,
    val fixedShippingRate: Double? = null,
    val seoTitle: String? = null,
    val seoTitleTranslated: Map<String, String>? = null,
    val seoDescription: String? = null,
    val seoDescriptionTranslated: Map<String, String>? = null,
    val relatedProducts: RelatedProducts? = null,
) {
    /** The out-of-stock behaviour under the name that the product's network update reads. */
    val outOfStockBehaviour: PreorderMode? get() = preorderMode

    // Reports whether at least one edit is present by gathering every constructor property into
    // one list and checking for any non-null entry. A blank but non-null value still counts as an
    // edit, so ProductEditedData(name = "") gives true, while a default-constructed instance gives
    // false.
    fun hasData(): Boolean {
        // The translation maps and attributes pass through takeIf, which turns an empty collection
        // into null so it does not count; files, wholesalePrices, options and media lack that
        // step, so an empty list there still counts. For example, nameTranslated = emptyMap()
        // alone yields false, while media = emptyList() alone yields true.
        return listOf(
            name,
            nameTranslated?.takeIf { it.isNotEmpty() },
            subtitle,
            subtitleTranslated?.takeIf { it.isNotEmpty() },
            ribbon,
            ribbonTranslated?.takeIf { it.isNotEmpty() },
            sku,
            preorderMode,
            price,
            compareToPrice,
            lowestPrice,
            costPrice,
            unlimitedQuantity,
            quantity,
            warningLimit,
            weight,
            length,
            width,
            height,
            enabled,
            isShippingRequired,
            description,
            descriptionTranslated?.takeIf { it.isNotEmpty() },
            subscriptionSettings,
            attributes?.takeIf { it.isNotEmpty() },
            files,
            wholesalePrices,
            showOnFrontPage,
            fixedShippingRateOnly,
            fixedShippingRate,
            options,
            media,
            relatedProducts,
            seoTitle,
            seoTitleTranslated?.takeIf { it.isNotEmpty() },
            seoDescription,
            seoDescriptionTranslated?.takeIf { it.isNotEmpty() }
        ).any { it != null }
    }
}
