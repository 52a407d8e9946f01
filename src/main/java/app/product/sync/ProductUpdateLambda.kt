/*
 * On success, posts a new ProductFileDescriptionUpdated built from the captured ids and
 * description, and ignores the received result itself.
 */
package app.product.sync

import app.products.events.ProductFileDescriptionUpdated

class ProductUpdateLambda(val productId: Long, val fileId: Long, val description: String) : Function1<ProductFileDescriptionUpdated, Unit> {
    override operator fun invoke(result: ProductFileDescriptionUpdated) {
        val event = ProductFileDescriptionUpdated(productId, fileId, description)
        ProductsModel.postEvent(event)
    }

}
