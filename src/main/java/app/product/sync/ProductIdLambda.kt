/*
 * Announces an image upload start by posting ProductImageUploadStartedEvent with the captured
 * productId and the received image id.
 */
package app.product.sync

import app.productimage.ProductImageUploadStartedEvent

class ProductIdLambda(val productId: Long, val model: ProductsModel) : Function1<Number, Unit> {
    override operator fun invoke(imageId: Number) {
        val event = ProductImageUploadStartedEvent(productId, imageId.toLong())
        model.postEvent(event)
    }

}
