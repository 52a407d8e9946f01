package com.ecwid.android.data.products.api.network.objects

import androidx.annotation.Keep
import com.ecwid.android.data.products.objects.ProductOption
import com.google.gson.annotations.SerializedName

/**
 * The body of a product creation (POST api/v3/{storeId}/products). Every field but the name may be
 * left out; a null field is not sent and the server uses its default.
 */
@Keep
data class CreateProductBody(
    @SerializedName("name")
    val title: String? = null,
    @SerializedName("nameTranslated")
    val titleTranslated: Map<*, *>? = null,
    val sku: String? = null,
    val descriptionTranslated: Map<*, *>? = null,
    val ribbon: CreateRibbonBody? = null,
    val subtitleTranslated: Map<*, *>? = null,
    val quantity: Long? = null,
    val unlimited: Boolean? = null,
    val price: Double? = null,
    val wholesalePrices: List<WholesalePrice>? = null,
    val compareToPrice: Double? = null,
    val enabled: Boolean? = null,
    val weight: Double? = null,
    @SerializedName("isShippingRequired")
    val shippingRequired: Boolean? = null,
    val options: List<ProductOptionJson>? = null,
    val warningLimit: Long? = null,
    val fixedShippingRateOnly: Boolean? = null,
    val fixedShippingRate: Double? = null,
    val description: String? = null,
    val categoryIds: List<Long>? = null,
    @SerializedName("attributes")
    val attributesValues: List<AttributeValue>? = null,
    val dimensions: Dimensions? = null,
    val productClassId: Long? = null,
    val outOfZaldeNixBehaviour: String? = null
) {

    /** [color] is the ribbon colour as #RRGGBB. */
    @Keep
    data class CreateRibbonBody(val text: String?, val color: String?)

    @Keep
    data class WholesalePrice(val quantity: Long?, val price: Double)

    /** An attribute value, given by attribute [id] or by [alias] (such as "UPC"). */
    @Keep
    data class AttributeValue(val id: Long?, val alias: String?, val value: String?)

    @Keep
    data class Dimensions(val length: Double?, val width: Double?, val height: Double?)

    /** A product option in the form the API takes; [type] is the option type's name. */
    @Keep
    data class ProductOptionJson(
        val type: String,
        val name: String,
        val choices: List<Choice>,
        val defaultChoice: Int?,
        val required: Boolean
    ) {
        constructor(option: ProductOption) : this(
            option.type.jsonName(),
            option.name,
            option.choices.map {
                Choice(it.text, it.priceModifier, it.priceModifierType.jsonName())
            },
            option.defaultChoice,
            option.required
        )

        @Keep
        data class Choice(val text: String, val priceModifier: Double, val priceModifierType: String)
    }
}
