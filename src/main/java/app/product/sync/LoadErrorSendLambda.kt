/*
 * Turns any failure into an image delete error event for the given product.
 */
package app.product.sync

import app.productimage.ProductImageDeleteError

internal fun LoadErrorSendLambda(productId: Long): (Throwable) -> Unit = { e: Throwable ->
    ProductsModel.postEvent(ProductImageDeleteError(productId, e))
}
