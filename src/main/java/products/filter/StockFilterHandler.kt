/*
 * Maps a selected index to a stock filter in the presenter's filter state and enables the clear
 * menu.
 */
package products.filter

import productfilter.StockFilter
import products.filter.presenter.ProductsFilterPresenter

class StockFilterHandler(
    val presenter: ProductsFilterPresenter
) : (Any) -> Any? {

    override fun invoke(p1: Any): Any? {
        // Index 2, or any value other than 0 and 1, means out of stock.
        val stock: StockFilter = when ((p1 as Int)) {
            0 -> StockFilter.ANY
            1 -> StockFilter.IN_STOCK
            else -> StockFilter.OUT_OF_STOCK
        }
        presenter.filterState.stockStatus = stock
        presenter.fragment?.setClearMenuEnabled(true)
        return Unit
    }
}
