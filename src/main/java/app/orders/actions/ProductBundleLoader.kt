package app.orders.actions

import app.coroutine.ProductRepository
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity
import com.ecwid.android.data.products.objects.ProductRealmEntityMapper
import app.orders.mapping.OrderItemState

/** Builds an [OrderItemState] from the held item and its product, looked up by the item's
 * product id, falling back to a product made from an empty entity when the id is null or
 * no product is found. */
class ProductBundleLoader(
    private val holder: OrderItemHolder,
    private val repository: OrdersRepository,
) : () -> OrderItemState {
    override fun invoke(): OrderItemState {
        val item = holder.item
        // A null product id and a product that is not found both fall back to a product mapped
        // from an empty entity.
        val product = item.productId?.let { repository.settingsStore.findProductById(it) ?: runCatching { ProductRepository().getProduct(it) }.getOrNull() }
            ?: ProductRealmEntityMapper.fromRealmEntity(ProductRealmEntity(), null)
        return OrderItemState(item, product)
    }
}
