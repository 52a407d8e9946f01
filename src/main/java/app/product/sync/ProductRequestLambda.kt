/*
 * Takes no input and posts RelatedProductsRequested for the captured productId through
 * ProductsModel.
 */
package app.product.sync

import syncresults.RelatedProductsRequested

class ProductRequestLambda(val productId: Long) : Function0<Unit> {
    override operator fun invoke() {
        val event = RelatedProductsRequested(productId)
        ProductsModel.postEvent(event)
    }

}
