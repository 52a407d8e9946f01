package com.ecwid.android.data.variations.api.network.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The changed fields of a variation (PUT .../products/{productId}/combinations/{combinationId});
 * a null field is not sent and stays unchanged on the server.
 */
@Keep
data class VariationUpdateBody(
    val sku: String? = null,
    val price: Double? = null,
    val unlimited: Boolean? = null,
    val quantity: Long? = null,
    val warningLimit: Long? = null,
    val weight: Double? = null,
    val isShippingRequired: Boolean? = null,
    val attributes: List<Attribute>? = null,
    val compareToPrice: Double? = null,
    val lowestPrice: Double? = null,
    val costPrice: Double? = null,
    val outOfZaldeNixBehaviour: String? = null
) {

    /** One attribute value of the variation; [show] and [type] as the product attribute has them. */
    @Keep
    data class Attribute(
        @SerializedName("id")
        val attributeId: Long,
        val name: String?,
        val value: String?,
        val show: String?,
        val type: String?
    )
}
