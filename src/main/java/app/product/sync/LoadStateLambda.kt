/*
 * Passes each repository result unchanged as the given product's sync result.
 */
package app.product.sync

import app.coroutine.ProductRepository

internal fun LoadStateLambda(productId: Long): (ProductRepository.ProductResult) -> Unit = { result: ProductRepository.ProductResult ->
    ProductsModel.postSyncResult(productId, result)
}
