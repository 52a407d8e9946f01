/*
 * Leaves search mode on the products screen. It clears the search fragment's query, removes the
 * "search" child fragment, shows the create button again and clears the list's search.
 */
package productsui

import app.transition2.FragmentUtils
import app.views.ViewUtils
import com.ecwid.android.ui.products.ProductsFragment

class ClearSearchAction(private val fragment: ProductsFragment) : () -> Unit {
    override fun invoke() {
        fragment.searchFragment?.setSearchQuery("")
        fragment.delegate.fragment?.run {
            isSearchMode = false
            FragmentUtils.removeFragment(childFragmentManager, "search")
            val createButton = createButton
            ViewUtils.setVisible(createButton, true)
            listWidget.clearSearch()
        }
    }
}
