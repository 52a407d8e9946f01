/*
 * Wraps a thrown error in a ProductCategoriesUpdateError for the captured productId and posts it
 * through ProductsModel.
 */
package app.product.sync

import app.products.events.ProductCategoriesUpdateError

class ProductErrorLambda3(val productId: Long) : Function1<Throwable, Unit> {
    override operator fun invoke(error: Throwable) {
        val event = ProductCategoriesUpdateError(productId, error)
        ProductsModel.postEvent(event)
    }

}
