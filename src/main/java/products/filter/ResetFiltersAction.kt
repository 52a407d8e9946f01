/*
 * On invocation, logs the screen as closed, turns the products cache off and exits through the
 * analytics tracker.
 */
package products.filter

import app.api.AnalyticsTracker
import app.product.sync.ProductsModel
import products.filter.presenter.ProductsFilterPresenter

class ResetFiltersAction(
        val presenter: ProductsFilterPresenter) : () -> Unit {

    override fun invoke() {
        presenter.screenTracker.logClosed()
        ProductsModel.cacheEnabled.set(false)
        AnalyticsTracker.exit()
    }
}
