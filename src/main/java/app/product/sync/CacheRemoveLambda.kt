/*
 * On success, drops the product's cached details and posts a sticky deletion event; the number's
 * value plays no part.
 */
package app.product.sync

import product.errors.ProductDeletedEvent

internal fun CacheRemoveLambda(productId: Long): (Number) -> Unit = {x : Number -> x.toLong().let {
    ProductsModel.productDetailsById.remove(productId)
    ProductsModel.postStickyEvent(ProductDeletedEvent(productId))
}}
