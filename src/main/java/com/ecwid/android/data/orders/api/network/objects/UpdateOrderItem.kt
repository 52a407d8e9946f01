package com.ecwid.android.data.orders.api.network.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One item of an order update. A null field is not sent; marketplace items also send their base price and
 * dimensions.
 */
@Keep
data class UpdateOrderItem(
    val id: Long? = null,
    @SerializedName("quantity") val amount: Long? = null,
    val name: String? = null,
    val price: Double? = null,
    val shortDescription: String? = null,
    val author: String? = null,
    val sku: String? = null,
    val productId: Long? = null,
    val recurringEnabled: Boolean? = null,
    val entityType: String? = null,
    val productOptionSetId: Long? = null,
    val taxes: List<UpdateOrderItemTax>? = null,
    @SerializedName("selectedOptions") val itemOptions: List<UpdateOrderItemOption>? = null,
    val isMarketplaceItem: Boolean? = null,
    val productUniqueReference: String? = null,
    val globalProductUniqueReference: String? = null,
    val marketplaceBasePrice: Double? = null,
    val itemDimensions: UpdateOrderItemDimensions? = null,
    val isDelivered: Boolean? = null,
    val packageNumber: Long? = null,
    val productCode: String? = null,
    val regionServiceProductCode: String? = null,
)

/** A tax of an order item. */
@Keep
data class UpdateOrderItemTax(
    val id: Long? = null,
    val name: String? = null,
    val value: Double? = null,
    val orderItemId: Long? = null,
    val taxPercentage: Double? = null,
)

/** A selected option of an order item, with its selections. */
@Keep
data class UpdateOrderItemOption(
    val name: String? = null,
    val value: String? = null,
    val selections: List<UpdateOrderItemOptionSelection>? = null,
    val type: String? = null,
)

/** One selection of an order item's option. */
@Keep
data class UpdateOrderItemOptionSelection(
    @SerializedName("selectionTitle") val option: String? = null,
    @SerializedName("selectionModifier") val operator: Double? = null,
    @SerializedName("selectionModifierType") val selectionType: String? = null,
)

/** The size of a marketplace item. */
@Keep
data class UpdateOrderItemDimensions(
    val length: Double,
    val width: Double,
    val height: Double,
)
