/*
 * Wraps the product's minQuantity call as a function object that can be used as a product-to-Long
 * function.
 */
package app.products.query

import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity

internal object MinQuantityGetter : (ProductRealmEntity) -> Long {

    override fun invoke(p: ProductRealmEntity): Long {
        return p.minQuantity()
    }
}
