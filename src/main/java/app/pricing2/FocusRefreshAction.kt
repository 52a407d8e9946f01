/*
 * Resets the given pricing presenter whenever invoked, as a no-argument callback.
 */
package app.pricing2

class FocusRefreshAction(private val receiver: ProductPricingPresenter) : Function0<Unit> {
    override fun invoke() {
        receiver.reset()
    }
}
