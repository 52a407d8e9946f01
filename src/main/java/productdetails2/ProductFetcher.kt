/*
 * Supplies a product by id to the entity repository: the shared products model is checked first,
 * and the remote repository is called only when it holds no product.
 */
package productdetails2

import app.coroutine.ProductRepository
import app.paging2.EntityRepository
import app.product.sync.ProductsModel
import com.ecwid.android.data.products.objects.Product

class ProductFetcher(productId: Long) : EntityRepository<Product, Long>(productId) {
    private val productCache : ProductsModel = ProductsModel
    private val remoteSource : ProductRepository = ProductRepository()
    override suspend fun fetch(entityId: Long) : Product? {
        val productDetails = productCache.getProductDetails(entityId)
        val product = productDetails.product
        // A cached hit returns at once; the remote result may still be null.
        if (product != null) return product
        // Not cached: load the product from the remote source
        return remoteSource.loadProductSuspend(entityId, null).product
    }
}
