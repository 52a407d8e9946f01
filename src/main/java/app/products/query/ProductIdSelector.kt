/*
 * Builds a query, without running it, that selects the stored products sharing the given product's
 * productId within a write transaction.
 */
package app.products.query

import io.realm.kotlin.MutableRealm
import app.realm.predicates.equalTo
import io.realm.kotlin.query.RealmQuery
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity
import com.ecwid.android.data.products.objects.Product

internal class ProductIdSelector(
    private val repository: ProductStorage
) : (MutableRealm, Product) -> RealmQuery<ProductRealmEntity> {

    override fun invoke(realm: MutableRealm, product: Product): RealmQuery<ProductRealmEntity> {
        return repository.productsQuery(realm).equalTo("productId", product.productId)
    }
}
