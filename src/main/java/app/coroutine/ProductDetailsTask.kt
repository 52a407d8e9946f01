/*
 * Resolves a product by UPC from the local store and bundles it with the matching combination id
 * into a ProductDetailsByUpc.
 */
package app.coroutine

import app.product.model.ProductDetailsByUpc
import app.products.query.ProductByUpcValue
import app.realm2.LegacyRealm
import com.ecwid.android.data.products.objects.Product

internal class ProductDetailsTask(
    private val repository: ProductRepository,
    private val productId: String,
) : () -> ProductDetailsByUpc {
    override fun invoke(): ProductDetailsByUpc {
        val product: Product? =
            LegacyRealm.readUserRealm(ProductByUpcValue(repository.localStore, productId))
        val combinationId: Long? =
            LegacyRealm.readUserRealm(repository.localStore.CombinationIdByUpcLookup(productId))
        // Queried unconditionally; only used when the first lookup found nothing.
        val fallbackProduct: Product? =
            LegacyRealm.readUserRealm(repository.localStore.ProductByUpcLookup(productId))
        // If both product lookups return null, the result carries a null product. combinationId is
        // filled in whether or not either product lookup found anything.
        return ProductDetailsByUpc(productId, product ?: fallbackProduct, combinationId)
    }
}
