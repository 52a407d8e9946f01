package app.orders.mapping

import app.orders.model.ProductDimensions

/**
 * One line of an order: the product it sells and what was paid for it, with its files, chosen options and taxes.
 * The constructor order is the one the API and storage mappers pass; a new line fills only what it knows.
 */
data class OrderItem @JvmOverloads constructor(
    @JvmField val id: Long? = null,
    val productId: Long? = null,
    val categoryId: Long? = null,
    val price: Double? = null,
    val productPrice: Double? = null,
    val weight: Double? = null,
    val sku: String? = null,
    val quantity: Long? = null,
    val shortDescription: String? = null,
    val tax: Double? = null,
    val shipping: Double? = null,
    val quantityInStock: Double? = null,
    val name: String? = null,
    val tangible: Boolean? = null,
    val trackQuantity: Boolean? = null,
    val fixedShippingRateOnly: Boolean? = null,
    val imageUrl: String? = null,
    val smallThumbnailUrl: String? = null,
    val fixedShippingRate: Double? = null,
    val digital: Boolean? = null,
    val productAvailable: Boolean? = null,
    val couponApplied: Boolean? = null,
    val subscriptionId: Long? = null,
    val files: OrderItemFiles = OrderItemFiles(emptyList()),
    val options: OrderItemOptions = OrderItemOptions(emptyList()),
    val taxes: OrderItemTaxes = OrderItemTaxes(emptyList()),
    val productDimensions: ProductDimensions? = null,
    val isShippingRequired: Boolean? = null,
    val discountsAllowed: Boolean? = null,
    val giftCard: Boolean? = null,
    val taxable: Boolean? = null,
    val isPreorder: Boolean? = null,
    val isMarketplaceItem: Boolean? = null,
    val author: String? = null,
    val recurringEnabled: Boolean? = null,
    val entityType: String? = null,
    val productOptionSetId: Long? = null,
    val productUniqueReference: String? = null,
    val globalProductUniqueReference: String? = null,
    val isDelivered: Boolean? = null,
    val packageNumber: Long? = null,
    val productCode: String? = null,
    val regionServiceProductCode: String? = null,
    val isDeleted: Boolean = false,
    val withDynamicTaxes: Boolean? = null,
    val customItemName: String? = null,
    val exceedsStock: Boolean = false,
    /** Editor only: the item is ticked in the order editor (null = not). */
    val selected: Boolean? = null,
    /** Editor only: the item's price is left out of the total (null counts as excluded). */
    val excludedFromTotal: Boolean? = null,
) {
    /** The ordered quantity, as the pricing and stock checks read it. */
    val quantityLimit: Long?
        get() = quantity

    /** True when the product's stock is not tracked, or there is no product (a custom item), so any quantity can be ordered. */
    val unlimited: Boolean
        get() = trackQuantity == false || isCustomItem

    /** True for an item added by hand, with no product of the catalog behind it. */
    val isCustomItem: Boolean
        get() = (productId ?: 0L) == 0L

    /** The chosen options, under the API's name for them. */
    val selectedOptions: OrderItemOptions
        get() = options
}
