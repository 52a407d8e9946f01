/*
 * Reports a failure as the product's sync result, wrapped in ProductError.
 */
package app.product.sync

import app.coroutine.ProductRepository

internal fun LoadErrorLambda(productId: Long): (Throwable) -> Unit = { e: Throwable ->
    ProductsModel.postSyncResult(productId, ProductRepository.ProductResult.ProductError(e))
}
