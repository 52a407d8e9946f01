/*
 * Pairs a recurring interval with its count; either may be null.
 */
package app.product.model

data class RecurringChargeSettings(
    val recurringInterval: RecurringInterval?,
    val recurringIntervalCount: Long?
)
