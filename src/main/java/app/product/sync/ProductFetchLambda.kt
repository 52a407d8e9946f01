/*
 * Posts fetched details as a sticky ProductImageDeleted event for the captured product, with the
 * third argument fixed at false.
 */
package app.product.sync

import app.product.model.ProductDetails
import app.productimage.ProductImageDeleted

class ProductFetchLambda(val productId: Long) : Function1<ProductDetails, Unit> {
    override operator fun invoke(details: ProductDetails) {
        val event = ProductImageDeleted(productId, details, false)
        ProductsModel.postStickyEvent(event)
    }

}
