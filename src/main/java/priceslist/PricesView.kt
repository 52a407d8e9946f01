package priceslist

import app.product.model.WholesalePrice

/** The wholesale prices list screen as its presenter sees it. */
interface PricesView {
    fun getProductId(): Long
    fun showPrices(prices: List<WholesalePrice>)
    fun showNetworkError()
    fun showProgress()
    fun hideProgress()
}
