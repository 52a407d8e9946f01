/*
 * On an image change failure, posts ProductImageChangeError, then sets ProductsModel.fileWriting
 * back to false.
 */
package app.product.sync

import app.productimage.ProductImageChangeError

class SyncFailureLambda(val productId: Long) : Function1<Throwable, Unit> {
    override operator fun invoke(error: Throwable) {
        val event = ProductImageChangeError(productId, error)
        ProductsModel.postEvent(event)
        ProductsModel.fileWriting.set(false)
    }

}
