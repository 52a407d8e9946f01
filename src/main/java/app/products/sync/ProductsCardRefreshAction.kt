/*
 * When invoked, flushes AnalyticsTracker and then trackingName, with names resolved first against
 * the fragment's presenter.
 */
package app.products.sync

import app.api.AnalyticsTracker
import com.ecwid.android.products.list.view.ProductsCardListFragment

class ProductsCardRefreshAction(private val productFragment: ProductsCardListFragment):
    () -> Unit {

    override fun invoke() {
        productFragment.apply {
            presenter.apply {
                AnalyticsTracker.flush()
                trackingName.flush()
            }
        }
    }
}
