/*
 * Builds a handler that posts a file delete error naming the product, file and cause.
 */
package app.product.sync

import product.errors.ProductFileDeleteError

internal fun PageErrorLambda(productId: Long, fileId: Long): (Throwable) -> Unit = { e: Throwable ->
    ProductsModel.apply {
        postEvent(ProductFileDeleteError(productId, fileId, e))
    }
}
