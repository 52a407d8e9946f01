package app.productstorage

import app.products.query.ProductStorage
import io.realm.kotlin.Realm

/** How many products the store holds on the device. */
class CountProductsQuery(private val storage: ProductStorage) : (Realm) -> Long {
    override fun invoke(realm: Realm): Long = storage.productsQuery(realm).count().find()
}
