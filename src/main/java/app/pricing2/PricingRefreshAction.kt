/*
 * Resets the given pricing presenter whenever invoked, as a no-argument callback.
 */
package app.pricing2

class PricingRefreshAction(private val receiver: ProductPricingPresenter) : () -> Unit {
    override fun invoke() {
        receiver.reset()
    }
}
