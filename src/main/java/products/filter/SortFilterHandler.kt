/*
 * Maps a selected sort index to a sort order, stores it in the presenter's filter state and
 * enables the clear menu.
 */
package products.filter

import productfilter.SortOrderOption
import products.filter.presenter.ProductsFilterPresenter

class SortFilterHandler(
    val presenter: ProductsFilterPresenter
) : (Any) -> Any? {

    override fun invoke(p1: Any): Any? {
        // Indices 0 to 4 map in the listed order; any other value, such as 5 or -1, picks date
        // modified.
        val sortOption = when ((p1 as Int)) {
            0 -> SortOrderOption.SORT_BY_NAME_A_Z
            1 -> SortOrderOption.SORT_BY_NAME_Z_A
            2 -> SortOrderOption.SORT_BY_SKU_ASCENDING
            3 -> SortOrderOption.SORT_BY_SKU_DESCENDING
            4 -> SortOrderOption.SORT_BY_DATE_ADDED
            else -> SortOrderOption.SORT_BY_DATE_MODIFIED
        }
        presenter.filterState.sortBy = sortOption
        presenter.fragment?.setClearMenuEnabled(true)
        return Unit
    }
}
