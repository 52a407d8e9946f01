/*
 * Handles menu clicks on the products filter screen. Only the clear item acts: it resets the
 * filter state to defaults, re-enables the products cache, resets the search loader, saves the
 * default settings, empties the categories and refreshes the filter UI.
 */
package products.filter

import app.product.model.ProductsFilterSettings
import app.product.sync.ProductsModel
import app.di10.ViewIds
import app.filters.ProductsFilterStore
import com.ecwid.android.ui.products.filter.view.ProductsFilterFragment

internal class ClearFilterLambda(
    val fragment: ProductsFilterFragment
) : (Any) -> Any? {

    override fun invoke(p1: Any): Any? {
        // Any other id skips the reset and just returns Unit.
        if ((p1 as Int) == ViewIds.menu_item_filter_clear) {
            val presenter = fragment.presenter
            presenter.filterState = ProductsFilterSettings()
            ProductsModel.cacheEnabled.set(true)
            ProductsModel.searchLoader.reset()
            ProductsFilterStore.save(presenter.filterState)
            presenter.fragment?.showCategories(emptyList(), false)
            presenter.refreshFilterUi()
        }
        return Unit
    }
}
