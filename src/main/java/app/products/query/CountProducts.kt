/*
 * Counts every product matched by the repository's base query with a database count, and logs the
 * number before returning it.
 */
package app.products.query

import io.realm.kotlin.TypedRealm as RealmInstance

class CountProducts(private val repository: ProductStorage) : (RealmInstance) -> Long {

    override fun invoke(realm: RealmInstance): Long {
        val count = repository.productsQuery(realm).count().find()

        repository.log.debug(count, "size({})")

        return count
    }

}
