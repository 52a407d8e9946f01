/*
 * Returns the products whose ids are listed in a stored product's price data; that product is
 * looked up by the timestamp value.
 */
package app.coroutine

import app.realm2.LegacyRealm
import com.ecwid.android.data.products.objects.Product

internal class RelatedProductsTask(private val repository: ProductRepository, private val timestamp: Long) :
        () -> List<Product> {
    override fun invoke(): List<Product> {
        val store = repository.localStore
        val productIds = store.findProductById(timestamp)?.priceData?.productIds
        // A missing product, a missing id list or a null query result each yield an empty list.
        return if (productIds != null) {
            LegacyRealm.readUserRealm(store.ProductsByIdsQuery(productIds)) ?: emptyList()
        } else {
            emptyList()
        }
    }
}
