/*
 * Handles a products-screen menu click by item id. The filter item opens the filter screen through
 * the modal navigator, and the search item shows search. Any other id is ignored.
 */
package productsui

import app.api.AnalyticsTracker
import app.di10.ViewIds
import app.modal2.NavigatorType
import app.screens.ProductsFilterScreen
import com.ecwid.android.ui.products.ProductsFragment

class OnMenuItemSelected(private val fragment: ProductsFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        when (p1) {
            ViewIds.menu_item_products_filter ->
                AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(ProductsFilterScreen())
            ViewIds.menu_item_products_search -> fragment.delegate.fragment?.showSearch()
        }
    }
}
