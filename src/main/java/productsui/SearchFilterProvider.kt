/*
 * Builds a new products list fragment with the search stock filter on every call.
 */
package productsui

import app.product.filter.StockFilter
import com.ecwid.android.products.list.view.ProductsListFragment

object SearchFilterProvider : () -> ProductsListFragment {
    override fun invoke(): ProductsListFragment {
        return ProductsListFragment.Factory.create(StockFilter.SEARCH)
    }
}
