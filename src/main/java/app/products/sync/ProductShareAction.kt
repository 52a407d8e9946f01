/*
 * Passes the product to the adapter's current onProductShare handler and does nothing when it is
 * unset.
 */
package app.products.sync

import com.ecwid.android.data.products.objects.Product

class ProductShareAction(private val adapter: ProductsListAdapter) : (Product) -> Unit {

    override fun invoke(product: Product) {
        adapter.onProductShare?.invoke(product)
    }

}
