package app.profile3

import app.profile3.AccountSettings.PricingPlan

/** The paid plans from the lowest tier up; OTHER is no tier. */
private val tiers = listOf(PricingPlan.FREE, PricingPlan.VENTURE, PricingPlan.BUSINESS, PricingPlan.UNLIMITED)

/** Whether this plan is a higher tier than [other]; false when either is no tier. */
fun PricingPlan.isHigherTierThan(other: PricingPlan?): Boolean {
    val tier = tiers.indexOf(this)
    val otherTier = tiers.indexOf(other)
    return tier >= 0 && otherTier >= 0 && tier > otherTier
}
