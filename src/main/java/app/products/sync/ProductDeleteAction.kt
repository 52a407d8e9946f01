/*
 * Passes the product to the adapter's current onProductDelete handler and does nothing when it is
 * unset.
 */
package app.products.sync

import com.ecwid.android.data.products.objects.Product

class ProductDeleteAction(private val adapter: ProductsListAdapter) : (Product) -> Unit {

    override fun invoke(product: Product) {
        adapter.onProductDelete?.invoke(product)
    }

}
