package productselect

import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import com.ecwid.android.features.products.selection.view.ProductSelectFragment
import products.R
import products.selection.ProductSortListFactory

/**
 * The toolbar menu of the related products picker: the change-order item opens the sorting of the selected
 * products, the search item opens the search.
 */
class RelatedProductsMenuHandler(private val fragment: ProductSelectFragment) : (Int) -> Unit {
    override fun invoke(menuItemId: Int) {
        when (menuItemId) {
            R.id.menu_related_products_change_order -> {
                val productId = fragment.arguments?.getLong("productId") ?: 0L
                AnalyticsTracker.navigator(NavigatorType.MODAL)
                    .open(ProductSortListFactory(fragment.presenter.selectedIds?.toList().orEmpty(), productId))
            }
            R.id.menu_related_products_search -> fragment.cardListWidget.showSearchToolbar()
        }
    }
}
