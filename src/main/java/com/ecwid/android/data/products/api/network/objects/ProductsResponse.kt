/*
 * Holds one page of the products API as Moshi reads it. The page header (total, count, offset,
 * limit) wraps the items list, and each item is a ProductResponse whose nested classes below carry
 * its options, variations, media, attributes and related products. Every field has a default, so a
 * key missing from the JSON leaves that default in place. The classes only mirror the JSON shape
 * and convert or check no values.
 */
package com.ecwid.android.data.products.api.network.objects

import com.ecwid.android.strings.TruncatedString
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * One page of the store's products, as the products API returns it. Every field of a product is nullable:
 * toProduct() gives the defaults.
 */
@JsonClass(generateAdapter = true)
data class ProductsResponse(
    val total: Int = 0,
    val count: Int = 0,
    val offset: Int = 0,
    val limit: Int = 0,
    val items: List<ProductResponse> = emptyList(),
) {

    /**
     * One product exactly as sent. Some facts come twice: created and updated as dates beside
     * createTimestamp and updateTimestamp as numbers, and price beside priceInProductList.
     * descriptionTranslated and seoDescriptionTranslated declare their texts nullable, where the
     * other translated maps declare plain String. showOnFrontpage is a number, not a flag.
     */
    data class ProductResponse(
        val id: Long? = null,
        val name: String? = null,
        val nameTranslated: Map<String, String>? = null,
        val subtitle: String? = null,
        val subtitleTranslated: Map<String, String>? = null,
        val ribbon: Ribbon? = null,
        val ribbonTranslated: Map<String, String>? = null,
        val outOfZaldeNixBehaviour: String? = null,
        val sku: String? = null,
        val quantity: Long? = null,
        val warningLimit: Long? = null,
        val unlimited: Boolean? = null,
        val price: Double? = null,
        val compareToPrice: Double? = null,
        val lowestPrice: Double? = null,
        val costPrice: Double? = null,
        val weight: Double? = null,
        val enabled: Boolean? = null,
        val inStock: Boolean? = null,
        val priceInProductList: Double? = null,
        val isShippingRequired: Boolean? = null,
        val created: Date? = null,
        val updated: Date? = null,
        val createTimestamp: Long? = null,
        val updateTimestamp: Long? = null,
        val productClassId: Long? = null,
        val fixedShippingRateOnly: Boolean? = null,
        val fixedShippingRate: Double? = null,
        val defaultCombinationId: Long? = null,
        val url: String? = null,
        val description: TruncatedString? = null,
        val descriptionTranslated: Map<String, TruncatedString?>? = null,
        val categoryIds: List<Long>? = null,
        val defaultCategoryId: Long? = null,
        val seoTitle: String? = null,
        val seoTitleTranslated: Map<String, String>? = null,
        val seoDescription: TruncatedString? = null,
        val seoDescriptionTranslated: Map<String, TruncatedString?>? = null,
        val relatedProducts: RelatedProducts? = null,
        val subscriptionSettings: SubscriptionSettings? = null,
        val attributes: List<ProductAttribute>? = null,
        val files: List<ProductFile>? = null,
        val options: List<ProductOption>? = null,
        val media: ProductMedia? = null,
        val combinations: List<Combination>? = null,
        val wholesalePrices: List<WholesalePrice>? = null,
        val dimensions: ProductDimensions? = null,
        val showOnFrontpage: Long? = null,
        val isSampleProduct: Boolean? = null,
        val discountsAllowed: Boolean? = null,
        val isGiftCard: Boolean? = null,
        val tax: Tax? = null,
    )

    /** A product option; defaultChoice is the index of the choice selected by default. */
    data class ProductOption(
        val type: String? = null,
        val name: String? = null,
        val choices: List<ProductOptionChoice>? = null,
        val defaultChoice: Long? = null,
        val required: Boolean? = null,
    )

    /**
     * priceModifierType stays a raw string here; ProductOptionValue.ModifierType.jsonNames lists
     * "ABSOLUTE" and "PERCENT" as its JSON names.
     */
    @JsonClass(generateAdapter = true)
    data class ProductOptionChoice(
        val text: String? = null,
        val priceModifier: Double? = null,
        val priceModifierType: String? = null,
    )

    /**
     * One variation of the product for the option values listed in options. Its stock, price,
     * weight, shipping and attribute fields repeat the product's own, each nullable. Its five
     * image URLs run from the smallest thumbnail to the original, the same five that
     * ImageReference keeps.
     */
    @JsonClass(generateAdapter = true)
    data class Combination(
        val id: Long? = null,
        val combinationNumber: Long? = null,
        val options: List<CombinationOption>? = null,
        val sku: String? = null,
        val smallThumbnailUrl: String? = null,
        val thumbnailUrl: String? = null,
        val hdThumbnailUrl: String? = null,
        val imageUrl: String? = null,
        val originalImageUrl: String? = null,
        val quantity: Long? = null,
        val unlimited: Boolean? = null,
        val price: Double? = null,
        val wholesalePrices: List<WholesalePrice>? = null,
        val isShippingRequired: Boolean? = null,
        val weight: Double? = null,
        val warningLimit: Long? = null,
        val attributes: List<ProductAttribute>? = null,
        val compareToPrice: Double? = null,
        val lowestPrice: Double? = null,
        val costPrice: Double? = null,
        val outOfZaldeNixBehaviour: String? = null,
    )

    /**
     * One option name and the value this variation has for it.
     */
    @JsonClass(generateAdapter = true)
    data class CombinationOption(
        val name: String? = null,
        val value: String? = null,
    )

    /**
     * Name and value each come with a translated map; type and show stay the raw strings the API
     * sends.
     */
    @JsonClass(generateAdapter = true)
    data class ProductAttribute(
        val id: Long? = null,
        val name: String? = null,
        val nameTranslated: Map<String, String>? = null,
        val value: String? = null,
        val valueTranslated: Map<String, String>? = null,
        val type: String? = null,
        val show: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class ProductDimensions(
        val length: Double? = null,
        val width: Double? = null,
        val height: Double? = null,
    )

    /**
     * The stored ProductFileRealmEntity keeps id, description and adminUrl under these names, as
     * IdProperty, DescriptionProperty and AdminUrlProperty show.
     */
    @JsonClass(generateAdapter = true)
    data class ProductFile(
        val id: Long? = null,
        val name: String? = null,
        val description: String? = null,
        val size: Long? = null,
        val adminUrl: String? = null,
    )

    /**
     * Images and videos come as separate lists.
     */
    @JsonClass(generateAdapter = true)
    data class ProductMedia(
        val images: List<ProductImage>? = null,
        val videos: List<ProductVideo>? = null,
    )

    /**
     * One gallery image in five sizes. toImageUrls reads the stored copies as large for 1500 px,
     * medium for 800 px, small for 400 px and thumbnail for 160 px, with the original kept apart.
     */
    @JsonClass(generateAdapter = true)
    data class ProductImage(
        val id: String? = null,
        val type: String? = null,
        val isMain: Boolean? = null,
        val orderBy: Int? = null,
        val image160pxUrl: String? = null,
        val image400pxUrl: String? = null,
        val image800pxUrl: String? = null,
        val image1500pxUrl: String? = null,
        val imageOriginalUrl: String? = null,
    )

    /**
     * A video plays from url or embedHtml, and its cover image comes in the same five sizes as
     * ProductImage.
     */
    @JsonClass(generateAdapter = true)
    data class ProductVideo(
        val id: String? = null,
        val videoCoverId: String? = null,
        val url: String? = null,
        val title: String? = null,
        val embedHtml: String? = null,
        val providerName: String? = null,
        val image160pxUrl: String? = null,
        val image400pxUrl: String? = null,
        val image800pxUrl: String? = null,
        val image1500pxUrl: String? = null,
        val imageOriginalUrl: String? = null,
    )

    /**
     * An interval name with a count of that interval.
     */
    @JsonClass(generateAdapter = true)
    data class RecurringChargeSettings(
        val recurringInterval: String? = null,
        val recurringIntervalCount: Long? = null,
    )

    /**
     * The category-based half of related products: a category, a product count and an on/off flag.
     */
    @JsonClass(generateAdapter = true)
    data class RelatedCategory(
        val enabled: Boolean? = null,
        val categoryId: Long? = null,
        val productCount: Long? = null,
    )

    /**
     * UpdateProductBody sends these two fields back under the names manual and automatic.
     */
    @JsonClass(generateAdapter = true)
    data class RelatedProducts(
        val productIds: List<Long>? = null,
        val relatedCategory: RelatedCategory? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Ribbon(
        val text: String? = null,
        val color: String? = null,
    )

    /**
     * Whether a subscription, a one-time purchase or both are allowed, plus the recurring charges
     * on offer.
     */
    @JsonClass(generateAdapter = true)
    data class SubscriptionSettings(
        val subscriptionAllowed: Boolean? = null,
        val oneTimePurchaseAllowed: Boolean? = null,
        val recurringChargeSettings: List<RecurringChargeSettings>? = null,
    )

    /**
     * Only the taxable flag is read.
     */
    @JsonClass(generateAdapter = true)
    data class Tax(
        val taxable: Boolean? = null,
    )

    /**
     * One wholesale tier: a quantity with its price.
     */
    @JsonClass(generateAdapter = true)
    data class WholesalePrice(
        val quantity: Long? = null,
        val price: Double? = null,
    )
}
