/*
 * Builds an error handler that drops the product's cached details and posts a delete error.
 */
package app.product.sync

import product.errors.ProductDeleteError

internal fun CacheRemoveErrorLambda(productId: Long): (Throwable) -> Unit = { e: Throwable ->
    ProductsModel.apply {
        productDetailsById.remove(productId)
        postEvent(ProductDeleteError(productId, e))
    }
}
