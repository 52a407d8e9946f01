/*
 * Calling an instance with a PricingFrequency wraps it in a NewBillingPeriodSelected view event
 * and passes it to the fragment's presenter, so callers only need a plain function value.
 */
package app.billing.period2

import app.billing.period.BillingPeriodViewEvent
import com.ecwid.android.ui.product.pricing.billingperiod.view.BillingPeriodSelectionFragment
import pricing.PricingFrequency

/**
 * Wraps [BillingPeriodSelectionFragment.presenter.onAction] into kotlin’ style lambda
 */
class BillingPeriodActionForwarder(
    private val receiver: BillingPeriodSelectionFragment
) : (PricingFrequency) -> Unit {

    override fun invoke(action: PricingFrequency) {
        // The presenter is read from the fragment on every call, not captured when the forwarder
        // is built.
        receiver.presenter.onAction(BillingPeriodViewEvent.NewBillingPeriodSelected(action))
    }
}
