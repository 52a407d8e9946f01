/*
 * Holds a plan's prices and derives the yearly saving against twelve monthly payments.
 */
package plans

import network.Currency

data class PlanPrice(
    @JvmField val monthly: Double,
    @JvmField val yearly: Double?,
    @JvmField val currency: Currency
) {
    val yearlyFromMonthly: Double = monthly * 12
    /**
     * Null when yearly is null; for example, monthly 10 and yearly 100 give 120 − 100 = 20.
     */
    val yearlySavings: Double? = yearly?.let { yearlyFromMonthly - yearly }
}
