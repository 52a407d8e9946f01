/*
 * On success, posts a sticky image deleted event with the product id, its details and true.
 */
package app.product.sync

import app.product.model.ProductDetails
import app.productimage.ProductImageDeleted

internal fun ProductsSuccessLambda(productId: Long): (ProductDetails) -> Unit = { details: ProductDetails ->
    ProductsModel.postStickyEvent(ProductImageDeleted(productId, details, true))
}
