/*
 * Forwards each changed query to the search fragment, if one exists.
 */
package productsui

import com.ecwid.android.ui.products.ProductsFragment

class OnSearchQueryChanged(val fragment: ProductsFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.searchFragment?.setSearchQuery(p1)
    }
}
