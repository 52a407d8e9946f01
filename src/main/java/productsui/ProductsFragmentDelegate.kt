/*
 * Binds to a products fragment and holds it while bound. The searchReset callback leaves search
 * mode the same way ClearSearchAction does, but it does not clear the query text. release
 * unregisters that callback before dropping the fragment reference, so the callback cannot run
 * against a released fragment.
 */
package productsui

import app.account.AccountChangeTracker
import app.analytics.AnalyticsSetup
import app.analytics.Analytics2
import app.transition2.FragmentUtils
import app.views.ViewUtils
import binding.Bindable
import com.ecwid.android.ui.products.ProductsFragment
import helpers.LayoutUtils

internal class ProductsFragmentDelegate : Bindable<ProductsFragment> {
    var fragment: ProductsFragment? = null
    private val tracker = Analytics2
    private val screen = AnalyticsSetup("Product List", 0)

    private val dispatcher = LayoutUtils()

    internal val searchReset = AccountChangeTracker {
        fragment?.apply {
            isSearchMode = false
            FragmentUtils.removeFragment(childFragmentManager, "search")
            val createButton = createButton
            ViewUtils.setVisible(createButton, true)
            listWidget.clearSearch()
        }
    }
    override fun release() {
        searchReset.unregister()
        fragment = null
    }
}
