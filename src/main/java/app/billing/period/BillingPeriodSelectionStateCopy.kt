package app.billing.period

import app.pricing.PricingFrequency

/** A copy of the state with the given values changed, as copy$default builds it for Java callers. */
fun BillingPeriodSelectionState.copy(
    productId: Long = this.productId,
    selectedBillingPeriod: PricingFrequency? = this.selectedBillingPeriod,
    updatingCounter: Int = this.updatingCounter,
) = BillingPeriodSelectionState(productId, selectedBillingPeriod, updatingCounter)
