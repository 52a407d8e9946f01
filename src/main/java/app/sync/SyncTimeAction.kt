/*
 * No-argument callback that initializes the product details router, then reports a sharing-screen
 * analytics event built from the fragment's product id, returning Unit.
 */
package app.sync

import app.api.AnalyticsTracker
import app.navigation.ProductsSharingScreen
import app.product.details.ProductDetailsRouter
import app.product.share.ProductSharePresenter

internal class SyncTimeAction(
    private val receiver: ProductSharePresenter,
) : () -> Any? {

    override fun invoke(): Any? {
        ProductDetailsRouter.initialize()
        val timestamp = receiver.fragment.productId
        AnalyticsTracker.trackScreen(ProductsSharingScreen(timestamp))
        return Unit
    }
}
