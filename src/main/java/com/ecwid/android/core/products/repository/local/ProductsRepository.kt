package com.ecwid.android.core.products.repository.local

import app.realm2.LegacyRealm
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductRealmEntityMapper
import io.realm.kotlin.query.Sort

/**
 * The products stored on the device, newest (highest id) first, a page at a time.
 */
class ProductsRepository {

    /** [limit] products from [offset] on. */
    fun getProducts(offset: Int, limit: Int): Page = LegacyRealm.readUserRealm { realm ->
        Page(
            realm.query(ProductRealmEntity::class, "TRUEPREDICATE")
                .sort("productId", Sort.DESCENDING)
                .find()
                .drop(offset)
                .take(limit)
                .map { ProductRealmEntityMapper.fromRealmEntity(it, null) }
        )
    }

    class Page(val data: List<Product>)
}
