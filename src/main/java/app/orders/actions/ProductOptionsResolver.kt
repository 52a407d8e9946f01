package app.orders.actions

import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity
import com.ecwid.android.data.products.objects.ProductRealmEntityMapper
import app.combinations.ProductVariation
import app.orders.mapping.OrderItem
import app.orders.mapping.OrderItemState
import app.orders.model.ProductDimensions
import app.pricing3.ProductPricing

/** Builds the [OrderItemState] for a product and an optional variation: each option takes the
 * variation's choice, else its required default choice, and the option prices are applied to
 * a single-quantity item. */
class ProductOptionsResolver(
    private val repository: OrdersRepository,
    private val productId: Long,
    private val variantId: Long?,
) : () -> OrderItemState {
    override fun invoke(): OrderItemState {
        // A product that is not found falls back to one built from an empty entity, so it has no
        // options to resolve.
        val product = repository.settingsStore.findProductById(productId)
            ?: ProductRealmEntityMapper.fromRealmEntity(ProductRealmEntity(), null)
        // A null variant id and an unknown variation both leave every option to its default
        // choice.
        val variant: ProductVariation? = variantId?.let { product.findReview(it) }
        // Options are matched to the variation by name and choices by text. Options with neither a
        // match nor a required default are dropped.
        val optionValues = product.options.mapNotNull { option ->
            val selectedOptionValue = variant
                ?.options
                ?.find { it.optionName == option.name }
                ?.let { selected ->
                    option.choices.find { it.text == selected.optionValue }
                }
            // getOrNull turns an out-of-range default index into no choice instead of throwing.
            OrdersRepository.createOptionValue(option, selectedOptionValue) ?: option.requiredDefaultChoice?.let { defaultChoice ->
                OrdersRepository.createOptionValue(option, option.choices.getOrNull(defaultChoice))
            }
        }
        val item = OrderItem(
            productId = product.productId,
            price = product.price,
            productPrice = product.price,
            weight = product.weight,
            sku = product.description,
            quantity = 1L,
            name = product.name,
            fixedShippingRateOnly = product.isNew,
            imageUrl = product.findDefaultVariant()?.let { media ->
                val images = media.urls
                // The first non-null size wins, checked from thumbnail up to original.
                listOfNotNull(images.thumbnail, images.small, images.medium, images.large, images.original)
            }?.firstOrNull(),
            fixedShippingRate = product.rating,
            productDimensions = ProductDimensions(product.averageRating, product.ratingCount, product.reviewScore),
            isShippingRequired = product.visible,
            discountsAllowed = product.featured,
            giftCard = product.archived,
            taxable = product.giftCard,
        )
        // Option prices are applied on top of the product price, honouring the store's
        // preorder setting (as the item form's stock checks do).
        val item2 = ProductPricing.applyOptionPrices(item, product, optionValues, repository.sessionStore.isPreordersEnabled, 0L)
        return OrderItemState(item2, product)
    }
}
