/*
 * Invoking it starts a price reset through the presenter's reset method.
 */
package app.pricing2

class PricingResetAction(host: ProductPricingPresenter) : () -> Unit {
    private val presenter = host

    override fun invoke() {
        presenter.reset()
    }
}
