/*
 * Deletes every product marked as a sample, together with its cascaded data, inside a write
 * transaction.
 */
package app.products.query

import io.realm.kotlin.MutableRealm
import app.realm.predicates.equalTo

class DeleteSampleProducts(
    private val repository: ProductStorage
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        // toList takes a fixed list, so the loop below walks a stable set while products are being
        // deleted.
        val products = repository.productsQuery(realm)
            .equalTo("isSampleProduct", true)
            .find().toList()

        repository.log?.debug(products.size, "deleteCascadeFromRealmAll(size = {})")

        for (product in products) {
            product.deleteCascadeFromRealm(realm)
        }
    }

}
