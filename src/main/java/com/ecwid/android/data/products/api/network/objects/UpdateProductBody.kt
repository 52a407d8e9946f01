/*
 * Carries a product edit to the server through Gson, and @Keep keeps the field names that Gson
 * reads by reflection through shrinking. Where a Kotlin name differs from the JSON key,
 * @SerializedName gives the key the products response uses; for example, unlimitedQuantity goes
 * out as "unlimited". options takes the app's ProductOption as is, so Gson writes its stored
 * fields (name, type, choices, required). Each choice's priceModifierType is written by constant
 * name, "ABSOLUTE" or "PERCENT". The computed defaultChoice has no field, so it is not sent.
 */
package com.ecwid.android.data.products.api.network.objects

import androidx.annotation.Keep
import com.ecwid.android.data.products.objects.ProductOption
import com.google.gson.annotations.SerializedName

/**
 * The changed fields of a product (PUT api/v3/{storeId}/products/{productId}); a null field is not
 * sent and stays unchanged on the server.
 */
@Keep
data class UpdateProductBody(
    val name: String? = null,
    val nameTranslated: Map<String, String>? = null,
    val subtitle: String? = null,
    val subtitleTranslated: Map<String, String>? = null,
    val sku: String? = null,
    val ribbon: RibbonBody? = null,
    val ribbonTranslated: Map<String, String>? = null,
    val outOfZaldeNixBehaviour: String? = null,
    val price: Double? = null,
    val compareToPrice: Double? = null,
    val lowestPrice: Double? = null,
    val costPrice: Double? = null,
    @SerializedName("unlimited")
    val unlimitedQuantity: Boolean? = null,
    val quantity: Long? = null,
    val warningLimit: Long? = null,
    val weight: Double? = null,
    val enabled: Boolean? = null,
    @SerializedName("isShippingRequired")
    val shippingRequired: Boolean? = null,
    val description: String? = null,
    val descriptionTranslated: Map<String, String>? = null,
    val dimensions: Dimensions? = null,
    val subscriptionSettings: SubscriptionSettings? = null,
    val attributes: List<Attribute>? = null,
    val wholesalePrices: List<WholesalePrice>? = null,
    val showOnFrontPage: Long? = null,
    val options: List<ProductOption>? = null,
    val media: ProductMedia? = null,
    val fixedShippingRateOnly: Boolean? = null,
    @SerializedName("fixedShippingRate")
    val customShippingPrice: Double? = null,
    val seoTitle: String? = null,
    val seoTitleTranslated: Map<String, String>? = null,
    val seoDescription: String? = null,
    val seoDescriptionTranslated: Map<String, String>? = null,
    val relatedProducts: RelatedProducts? = null
) {

    // Both fields are non-null, so each charge is sent whole.
    @Keep
    data class RecurringChargeSettings(val recurringInterval: String, val recurringIntervalCount: Long)

    @Keep
    data class SubscriptionSettings(
        val subscriptionAllowed: Boolean?,
        val oneTimePurchaseAllowed: Boolean?,
        @SerializedName("recurringChargeSettings")
        val recurringChargeSettingsList: List<RecurringChargeSettings>?
    )

    // An attribute is matched by its id alone, and its name is not sent.
    @Keep
    data class Attribute(
        @SerializedName("id")
        val attributeId: Long,
        val value: String?,
        val valueTranslated: Map<String, String>?
    )

    // price is required, while quantity may be left out.
    @Keep
    data class WholesalePrice(val quantity: Long?, val price: Double)

    // images is non-null, so any media edit sends a list, even an empty one.
    @Keep
    data class ProductMedia(val images: List<ProductMediaImage>)

    /** One gallery image; [orderBy] is its place in the gallery. */
    @Keep
    data class ProductMediaImage(
        val id: String?,
        val fileName: String?,
        val visible: Boolean?,
        val orderBy: Int?,
        val data: ImageDataReference?
    )

    /** The image's urls by size. */
    @Keep
    data class ImageDataReference(
        val original: String?,
        val large: String?,
        val medium: String?,
        val small: String?,
        val thumbnail: String?
    )

    /** [color] is the ribbon colour as #RRGGBB. */
    @Keep
    data class RibbonBody(val text: String?, val color: String?)

    @Keep
    data class Dimensions(val length: Double?, val width: Double?, val height: Double?)

    // The hand-picked product ids and the category-based setting, sent under the response's keys
    // productIds and relatedCategory.
    @Keep
    data class RelatedProducts(
        @SerializedName("productIds")
        val manual: List<Long>?,
        @SerializedName("relatedCategory")
        val automatic: RelatedCategory?
    )

    // itemsCount goes out as productCount, matching RelatedCategory in the products response.
    @Keep
    data class RelatedCategory(
        val enabled: Boolean?,
        val categoryId: Long?,
        @SerializedName("productCount")
        val itemsCount: Long?
    )
}
