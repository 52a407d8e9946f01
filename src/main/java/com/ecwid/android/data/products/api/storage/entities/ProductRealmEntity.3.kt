/*
 * Persists a product as a Realm object and turns it into a ProductApiModel on demand. getApiModel
 * reads the stored fields together with a Currency supplied by the caller, formats every amount
 * through that currency and hands combinations and description to their own converters.
 * minQuantity and isMinQuantityInVariation both compare getMinVariationQuantity against quantity,
 * and minQuantity supplies minQuantityPerOrder in the API model.
 */
package com.ecwid.android.data.products.api.storage.entities

import androidx.annotation.Keep
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlin.math.min
import storage.RealmEntity

@Keep
public open class ProductRealmEntity : RealmObject, RealmEntity {

    /**
     * Realm uses productId as the primary key, so it must be unique across stored products.
     */
    @PrimaryKey
    public var productId: Long = 0

    public var positionId: Long = 0

    public var available: Boolean = true

    public var name: String = ""

    public var createTimestamp: Long = 0

    public var productSku: String? = null

    public var customSku: String? = null

    public var thumbnailUrl: String? = null

    public var price: Double = 0.0

    public var isGiftCard: Boolean = false

    public var isShippingRequired: Boolean = false

    public var isSampleProduct: Boolean = false

    public var unlimited: Boolean = false

    public var tracking: ProductRealmEntityTracking = ProductRealmEntityTracking.BY_PRODUCT

    public var quantity: Long = 0

    public var warningLimit: Long? = null

    public var options: RealmList<ProductOptionRealmEntity>? = null

    public var choices: RealmList<ProductChoiceRealmEntity>? = null

    public var fixedOptions: RealmList<FixedProductOptionRealmEntity>? = null

    /**
     * weight and compareToPrice default to 0.0 rather than null, so a new object already carries a
     * zero value.
     */
    public var weight: Double? = 0.0

    public var weightUnit: ProductRealmEntityWeightUnit = ProductRealmEntityWeightUnit.LB

    public var compareToPrice: Double? = 0.0

    public var categoryIds: RealmList<Long>? = null

    public var attributes: RealmList<ProductAttributeRealmEntity>? = null

    public var combinations: RealmList<ProductCombinationRealmEntity>? = null

    public var wholesalePrices: RealmList<WholesalePriceRealmEntity>? = null

    public var width: Double? = null

    public var dimensionsUnit: ProductRealmEntityDimensionsUnit = ProductRealmEntityDimensionsUnit.IN

    public var allowOutOfStockPurchases: Boolean = false

    public var minUnlimitedQuantity: Long? = null

    public var metaTitle: String? = null

    public var metaDescription: String? = null

    public var description: DescriptionRealmEntity = DescriptionRealmEntity()

    public var costPrice: Double? = null

    /**
     * Both price and originalPrice come from the same stored price. A null compareToPrice or
     * costPrice becomes 0.0 formatted with FormatType.ApiRealmEntity, while a present value goes
     * through the one-argument format. Fields such as maxQuantity, productUrl and optionsModel are
     * fixed constants rather than stored data. categoryIds is mapped into a plain list, and null
     * gives an empty list. minQuantity is a Long narrowed to Int by toInt.
     */
    public fun getApiModel(currency: Currency): ProductApiModel =
        ProductApiModel(
            id = productId,
            orderBy = positionId,
            name = name,
            sku = customSku,
            media = MediaApiModel(image = ImageApiModel(productThumbnailUrl = thumbnailUrl)),
            price = PriceApiModel(
                currency = currency,
                price = MoneyApiModel(currency.format(FormatType.ApiRealmEntity, price)),
                originalPrice = MoneyApiModel(currency.format(FormatType.ApiRealmEntity, price)),
                compareToPrice = MoneyApiModel(
                    compareToPrice?.let(currency::format)
                        ?: currency.format(FormatType.ApiRealmEntity, 0.0),
                ),
                costPriceHint = "",
                costPrice = MoneyApiModel(
                    costPrice?.let(currency::format)
                        ?: currency.format(FormatType.ApiRealmEntity, 0.0),
                ),
                costPriceHintClarification = "",
                costPriceHintRequired = false,
            ),
            isUnlimited = unlimited,
            warningLimit = warningLimit,
            optionsModel = emptyList(),
            inventoryStatus = available,
            canBackorder = allowOutOfStockPurchases,
            canBeReviewedAndRated = true,
            maxQuantity = 0,
            productUrl = "",
            maxQuantityPerOrder = 0,
            weightValue = weight,
            weightUnitApi = weightUnit.toApiModel(),
            combinations = getCombinationsApiModels(currency),
            description = description.getDescriptionApiModel(),
            isGiftCard = isGiftCard,
            isShippingRequired = isShippingRequired,
            isSampleProduct = isSampleProduct,
            minQuantityPerOrder = minQuantity().toInt(),
            productType = "",
            categoryIds = categoryIds?.map { it } ?: emptyList(),
            minUnlimitedQuantity = 0,
        )

    /**
     * Returns true only when a variation minimum exists and is strictly below quantity. For
     * example, quantity 10 with a variation minimum of 3 gives true, while a minimum of 10 or none
     * at all gives false.
     */
    public fun isMinQuantityInVariation(): Boolean {
        val minVariationQuantity = getMinVariationQuantity()
        // This strict comparison means the result is true exactly when minQuantity returns the
        // variation value instead of quantity.
        return minVariationQuantity != null && minVariationQuantity < quantity
    }

    // The smaller of the product quantity and the minimal variation quantity, if any.
    public fun minQuantity(): Long =
        getMinVariationQuantity()?.let { min(quantity, it) } ?: quantity
}
