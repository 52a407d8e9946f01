/*
 * Forwards the product to the adapter's onProductAddToCart handler, which is read at call time;
 * nothing happens while it is null.
 */
package app.products.sync

import com.ecwid.android.data.products.objects.Product

class ProductAddToCartAction(private val adapter: ProductsListAdapter) : (Product) -> Unit {

    override fun invoke(product: Product) {
        adapter.onProductAddToCart?.invoke(product)
    }

}
