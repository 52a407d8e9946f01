/*
 * Builds a new ProductVariation from a stored combination entity in one call. It copies the plain
 * fields as they are and converts the options, wholesale prices and attributes one element at a
 * time. Nothing is written back to the entity or kept between calls.
 */
package app.combinations

import app.product.model.WholesalePrice
import com.ecwid.android.data.products.api.storage.entities.ProductCombinationRealmEntity
import com.ecwid.android.data.products.objects.BehaviourMapping
import com.ecwid.android.data.products.objects.ProductAttributeMapper
import com.ecwid.android.data.products.objects.images.ImageReference

/** Reads a stored variation of a product back into a [ProductVariation]. */
internal object ProductVariationOptionMapper {

    /**
     * The image reference gets the entity's small thumbnail, thumbnail, HD thumbnail, image and
     * original URLs in that order, with null and true as its last two arguments. A null option
     * name or value becomes an empty string, and a null out-of-stock behaviour stays null without
     * reaching BehaviourMapping.fromValue.
     */
    fun toProductVariationOption(entity: ProductCombinationRealmEntity): ProductVariation = ProductVariation(
        variationId = entity.combinationId,
        variationImage = ImageReference(
            entity.smallThumbnailUrl,
            entity.thumbnailUrl,
            entity.hdThumbnailUrl,
            entity.imageUrl,
            entity.originalImageUrl,
            null,
            true,
        ),
        sku = entity.sku,
        options = entity.options.map { ProductVariationOption(it.name.orEmpty(), it.value.orEmpty()) },
        quantity = entity.quantity,
        warningLimit = entity.warningLimit,
        unlimited = entity.unlimited,
        price = entity.price,
        wholesalePrices = entity.wholesalePrices.map { WholesalePrice(it.quantity, it.price) },
        weight = entity.weight,
        isShippingRequired = entity.isShippingRequired,
        orderInList = entity.orderInList,
        attributes = entity.attributes.map { ProductAttributeMapper.toProductAttribute(it) },
        compareToPrice = entity.compareToPrice,
        lowestPrice = entity.lowestPrice,
        costPrice = entity.costPrice,
        outOfStockBehaviour = entity.outOfZaldeNixBehaviour?.let(BehaviourMapping::fromValue),
    )
}
