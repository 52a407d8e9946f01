/*
 * Wraps the product's isMinQuantityInVariation check as a function object, for places that expect
 * a product-to-Boolean function.
 */
package app.products.query

import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity

internal object IsMinQuantityInVariationGetter : (ProductRealmEntity) -> Boolean {

    override fun invoke(p: ProductRealmEntity): Boolean {
        return p.isMinQuantityInVariation()
    }
}
