/*
 * Caches a new ProductDetailsState built from a categories-updated event, then reposts the same
 * event through ProductsModel.
 */
package app.product.sync

import app.product.state.ProductDetailsState
import app.products.events.ProductCategoriesUpdated

class ProductCacheLambda(val productId: Long) : Function1<ProductCategoriesUpdated, Unit> {
    override operator fun invoke(event: ProductCategoriesUpdated) {
        val cache = ProductsModel.productDetailsById
        val product = event.product
        val relatedCategory = product.priceData.relatedCategory
        val state = ProductDetailsState(
            productId = product.productId,
            product = product,
            relatedCategory = relatedCategory)
        // The cache key is the constructor productId, while the state holds product.productId, and
        // the put happens before the event is posted.
        cache.put(productId, state)
        ProductsModel.postEvent(event)
    }

}
