/*
 * Binds ButtonBinder to the holder's row view first, then forwards the product to the adapter's
 * onProductClick handler; that second step is skipped while the handler is null.
 */
package app.products.sync

import app.search.ButtonBinder
import com.ecwid.android.data.products.objects.Product

class ProductClickAction(private val holder: ProductsListAdapter.ProductViewHolder, private val adapter: ProductsListAdapter) : (Product) -> Unit {

    override fun invoke(product: Product) {
        ButtonBinder.bind(holder.itemView)

        adapter.onProductClick?.invoke(product)
    }

}
