/*
 * Turns an image deletion failure into a ProductImageDeleteError for the captured product and
 * posts it.
 */
package app.product.sync

import app.productimage.ProductImageDeleteError

class ProductErrorLambda(val productId: Long) : Function1<Throwable, Unit> {
    override operator fun invoke(error: Throwable) {
        val event = ProductImageDeleteError(productId, error)
        ProductsModel.postEvent(event)
    }

}
