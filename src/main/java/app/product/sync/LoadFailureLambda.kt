/*
 * Posts a quantity update error for the product, then sets quantityUpdating back to false.
 */
package app.product.sync

import app.products.events.ProductQuantityUpdateError

internal fun LoadFailureLambda(productId: Long): (Throwable) -> Unit = { e: Throwable ->
    ProductsModel.postEvent(ProductQuantityUpdateError(productId, e))
    ProductsModel.quantityUpdating.set(false)
}
