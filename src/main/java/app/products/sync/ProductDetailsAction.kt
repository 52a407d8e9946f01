/*
 * Passes the product to the adapter's onProductDetails handler, which is read on each call; does
 * nothing while it is null.
 */
package app.products.sync

import com.ecwid.android.data.products.objects.Product

class ProductDetailsAction(private val adapter: ProductsListAdapter) : (Product) -> Unit {

    override fun invoke(product: Product) {
        adapter.onProductDetails?.invoke(product)
    }

}
