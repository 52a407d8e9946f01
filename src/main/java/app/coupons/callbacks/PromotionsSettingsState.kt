/*
 * Immutable snapshot of a discount amount, its absolute flag and two enable switches.
 */
package app.coupons.callbacks

import java.math.BigDecimal

data class PromotionsSettingsState(
    val discount: BigDecimal,
    val absolute: Boolean,
    val discountEnabled: Boolean,
    val freeShippingEnabled: Boolean
)
