/*
 * Mutable product list filter that defaults to ANY availability and stock, no categories, and
 * sorting by name A to Z.
 */
package app.product.model

import productfilter.AvailabilityFilter
import productfilter.SortOrderOption
import productfilter.StockFilter

data class ProductsFilterSettings(
    val filterName: String = "default products filter",
    var showOnFrontPage: Long = -1L,
    var categoriesIds: List<Long> = emptyList(),
    var availabilityVariants: AvailabilityFilter = AvailabilityFilter.ANY,
    var stockStatus: StockFilter = StockFilter.ANY,
    var sortBy: SortOrderOption = SortOrderOption.SORT_BY_NAME_A_Z
)
