package app.product.sync

import syncresults.RelatedProductsLoaded

class ProductListLambda(val productId: Long) : Function1<List<*>, Unit> {
    override operator fun invoke(list: List<*>) {
        // Any list, an empty one included, is posted as it is with the captured product id.
        val event = RelatedProductsLoaded(list = list, productId = productId)
        ProductsModel.postEvent(event)
    }

}
