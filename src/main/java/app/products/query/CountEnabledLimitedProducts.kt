/*
 * Counts the enabled products without unlimited stock that the repository's low-stock filter
 * keeps. The database narrows the set to enabled, limited products, and the low-stock test then
 * runs in memory.
 */
package app.products.query

import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.equalTo

class CountEnabledLimitedProducts(
    private val repository: ProductStorage
) : (RealmInstance) -> Int {

    override fun invoke(realm: RealmInstance): Int {
        return repository.filterLowStock(
            repository.productsQuery(realm)
                .equalTo("enabled", true)
                .equalTo("unlimited", false)
                .find()
        ).size
    }

}
