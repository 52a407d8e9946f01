package app.pricing3

import app.combinations.ProductVariation
import app.core2.NumberUtils
import app.core2.ValueSelector
import app.orders.mapping.OrderItem
import app.orders.mapping.OrderItemOption
import app.orders.mapping.OrderItemOptions
import app.orders.mapping.OrderItemState
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductOptionValue

/**
 * Stock and price calculations for order items, based on product variations and selected options.
 */
object ProductPricing {

    /**
     * Only options of these types take part in variant matching; other option types never affect
     * which variant is chosen.
     */
    @JvmField
    val optionTypes = listOf("CHOICE", "SIZE")

    /**
     * Returns the first [ProductVariation] in [variations] whose option values are all among the
     * CHOICE and SIZE selections in [selectedOptions], or `null` if none matches.
     */
    fun findMatchingVariant(
        variations: List<ProductVariation>,
        selectedOptions: List<OrderItemOption>,
    ): ProductVariation? {
        // Only the first selection of each option counts, and options missing a name or a selected
        // value are dropped.
        val selected = selectedOptions
            .filter { it.type in optionTypes }
            .mapNotNull { option ->
                val valueName = option.selections?.getOrNull(0)?.value
                if (option.name != null && valueName != null) Pair(option.name, valueName) else null
            }
            .toSet()

        return variations.firstOrNull { variant ->
            val variantPairs = variant.options.map { Pair(it.name, it.value) }.toSet()
            // A variant matches when every one of its (name, value) pairs is selected, and extra
            // selections are ignored. For example, variant {(Size, M)} against selected {(Size,
            // M), (Color, Red)} gives an intersection of size 1 == 1, so it matches. A variant
            // with no options matches anything, and list order decides between several matches.
            variantPairs.intersect(selected).size == variantPairs.size
        }
    }

    /**
     * Maximum integer quantity available for purchase.
     * Returns [Long.MAX_VALUE] for preorder, unlimited, or quantity-free products,
     * or the product/variant stock count otherwise.
     */
    fun getMaxQuantity(
        product: Product,
        variant: ProductVariation?,
        globalTrackStock: Boolean,
    ): Long {
        val globalPreorder = globalTrackStock && product.preorderMode == Product.PreorderMode.ALLOW_PREORDER
        // Product stock limits the quantity only when the product is unavailable and global
        // preorder is off. A negative stock count is clamped to 0.
        val fromProduct: Long = if (!product.available && !globalPreorder) {
            product.quantity.coerceAtLeast(0L)
        } else Long.MAX_VALUE

        // A non-null variant result replaces the product result. A variant that is not unlimited
        // and has a null quantity falls back to the product value.
        val fromVariant: Long? = variant?.let { v ->
            val globalVariantPreorder = globalTrackStock &&
                    v.outOfStockBehaviour == Product.PreorderMode.ALLOW_PREORDER
            when {
                v.unlimited == true || globalVariantPreorder -> Long.MAX_VALUE
                else -> v.quantity?.coerceAtLeast(0L)
            }
        }

        return fromVariant ?: fromProduct
    }

    /**
     * Quantity available for [state], including the item's own quantity unless [ignoreNonDigital] is set.
     * Returns [Long.MAX_VALUE] when the item is unlimited or the product supports preorder.
     */
    fun getAvailableQuantity(
        state: OrderItemState,
        ignoreNonDigital: Boolean,
        globalTrackStock: Boolean,
    ): Long {
        val item = state.item
        val product = state.product
        // Variations come from product.reviews. An empty list skips matching, so the product-level
        // rules apply.
        val variant = product.reviews.takeIf { it.isNotEmpty() }
            ?.let { findMatchingVariant(it, item.options.items) }
        val isPreorder = isPreorderAllowed(product, variant, globalTrackStock)
        var available = getMaxQuantity(product, variant, globalTrackStock)

        // Unlimited or preorder replaces any stock-based value outright.
        if (item.unlimited || isPreorder) {
            available = Long.MAX_VALUE
        } else if (!ignoreNonDigital) {
            // Otherwise the item's own quantityLimit, converted by NumberUtils.toLongOrZero, is
            // added on top of the stock.
            val extra = NumberUtils.toLongOrZero(item.quantityLimit)
            available = if (extra > 0 && available > Long.MAX_VALUE - extra) Long.MAX_VALUE else available + extra
        }

        return available
    }

    /** True when the product or its matching variant allows preorder purchasing. */
    fun isPreorderAllowed(
        product: Product,
        variant: ProductVariation?,
        globalTrackStock: Boolean,
    ): Boolean {
        // A matched variant's own mode replaces the product's preorder mode.
        val preorderMode = if (variant != null) variant.outOfStockBehaviour else product.preorderMode
        return when {
            globalTrackStock && preorderMode == Product.PreorderMode.ALLOW_PREORDER -> true
            // With a variant, only its unlimited flag counts. Without one, product.available
            // decides.
            variant != null -> variant.unlimited == true
            else -> product.available
        }
    }

    /**
     * Returns a copy of [item] with:
     * - [OrderItem.price] = base price (variant override) + sum of option modifiers
     * - [OrderItem.options] replaced with [selectedOptions]
     * - [OrderItem.weight] and [OrderItem.sku] taken from the matching variant when it has them
     * - [OrderItem.imageUrl] taken from the matching variant, else from the product's default image
     * - [OrderItem.quantityLimit] lowered to the maximum quantity when it exceeds it
     */
    fun applyOptionPrices(
        item: OrderItem,
        product: Product,
        selectedOptions: List<OrderItemOption>,
        globalTrackStock: Boolean,
        oldProductVersion: Long,
    ): OrderItem {
        val variant = findMatchingVariant(product.reviews, selectedOptions)
        // Options with null selections contribute no modifiers.
        val allSelections = selectedOptions.flatMap { it.selections ?: emptyList() }

        val addPrice = allSelections.map { sel ->
            when (sel.priceModifierType) {
                // Percent modifiers use product.price, not the variant price. For example, price
                // 20 with a modifier of 15 adds 3.0. A selection without a modifier type adds nothing.
                ProductOptionValue.ModifierType.PERCENT -> (product.price * NumberUtils.toDoubleOrZero(sel.priceModifier)) / 100
                ProductOptionValue.ModifierType.ABSOLUTE -> NumberUtils.toDoubleOrZero(sel.priceModifier)
                null -> 0.0
            }
        }.sum()

        var basePrice = product.price
        variant?.price?.let { basePrice = it }

        val quantityLimit = item.quantity
        val quantity = NumberUtils.toLongOrZero(quantityLimit)
        // Option modifiers are added after ValueSelector.selectLatestValue, so they are not passed
        // into it.
        val totalPrice = ValueSelector.INSTANCE.selectLatestValue(quantity, basePrice, product.mediaItems) + addPrice

        val isPreorder = isPreorderAllowed(product, variant, globalTrackStock)
        val maxQty = getMaxQuantity(product, variant, globalTrackStock)
        // A null limit stays null. Capping happens only for non-preorder items when
        // oldProductVersion is positive. For example, limit 10 with maxQty 4 becomes 4.
        val newQuantityLimit = when {
            quantityLimit == null -> null
            !isPreorder && quantityLimit > maxQty && oldProductVersion > 0L -> maxQty
            else -> quantityLimit
        }

        // When the variant has no value, sku falls back to product.description and weight to
        // product.weight.
        val sku = variant?.sku ?: product.description
        val weight = variant?.weight ?: product.weight
        // The first non-null default-variant URL is taken, in order from thumbnail to original.
        val imageUrl: String? = variant?.variationImage?.url
            ?: product.findDefaultVariant()?.urls?.let { urls ->
                listOfNotNull(urls.thumbnail, urls.small, urls.medium, urls.large, urls.original).firstOrNull()
            }

        return item.copy(
            price = totalPrice,
            weight = weight,
            sku = sku,
            quantity = newQuantityLimit,
            imageUrl = imageUrl,
            options = OrderItemOptions(items = selectedOptions.toList()),
        )
    }
}
