/*
 * Passes the product to the adapter's onProductSampleToggle action, which is read on each call;
 * does nothing while it is null.
 */
package app.products.sync

import com.ecwid.android.data.products.objects.Product

class ProductSampleDispatchAction(private val adapter: ProductsListAdapter) : (Product) -> Unit {

    override fun invoke(product: Product) {
        adapter.onProductSampleToggle?.invoke(product)
    }

}
