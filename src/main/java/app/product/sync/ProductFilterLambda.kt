/*
 * Posts fetched details as a sticky ProductImageDeleted event, flagged by whether the captured id
 * list contains zero.
 */
package app.product.sync

import app.product.model.ProductDetails
import app.productimage.ProductImageDeleted

class ProductFilterLambda(val productId: Long, val ids: ArrayList<Long>) : Function1<ProductDetails, Unit> {
    override operator fun invoke(details: ProductDetails) {
        // For example, ids [5, 0] gives true and [5] gives false.
        val containsZero = ids.contains(0L)
        val event = ProductImageDeleted(productId, details, containsZero)
        ProductsModel.postStickyEvent(event)
    }

}
