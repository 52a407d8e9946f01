package app.products.query

import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity

/**
 * Orders stored products as their ids stand in [ids]; a product whose id is not listed goes last.
 */
class ProductIdComparator(private val ids: List<Long>) : Comparator<ProductRealmEntity> {
    override fun compare(first: ProductRealmEntity, second: ProductRealmEntity): Int =
        position(first).compareTo(position(second))

    private fun position(product: ProductRealmEntity): Int =
        ids.indexOf(product.productId).let { if (it < 0) Int.MAX_VALUE else it }
}
