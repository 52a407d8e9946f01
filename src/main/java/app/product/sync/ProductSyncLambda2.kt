/*
 * Hands finished download details, with productId and isRefresh fixed at creation, to
 * ProductsModel.onDownloadFinished.
 */
package app.product.sync

import app.product.model.ProductDetails

class ProductSyncLambda2(val productId: Long, val isRefresh: Boolean) : Function1<ProductDetails, Unit> {
    override operator fun invoke(details: ProductDetails) {
        ProductsModel.onDownloadFinished(productId, details, isRefresh)
    }

}
