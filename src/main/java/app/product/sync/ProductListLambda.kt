/*
 * Posts a loaded related-products list as RelatedProductsLoaded for the captured product.
 */
package app.product.sync

import com.ecwid.android.data.products.objects.Product
import syncresults.RelatedProductsLoaded

class ProductListLambda(val productId: Long) : Function1<List<*>, Unit> {
    override operator fun invoke(list: List<*>) {
        // Element types are not checked here, so a non-Product element would fail only where it is
        // read.
        @Suppress("UNCHECKED_CAST")
        val event = RelatedProductsLoaded(relatedProducts = list as List<Product>, productId = productId)
        ProductsModel.postEvent(event)
    }

}
