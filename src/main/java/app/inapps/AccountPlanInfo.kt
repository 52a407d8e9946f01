/*
 * Immutable value holding the account's plan, billing, trial and grace-period details.
 * withChargeAmountFormatted returns a copy in which only the formatted charge amount differs.
 */
package app.inapps

import app.dashboard4.ExpiryState
import app.profile3.AccountSettings.BillingPeriod as ChargePeriod
import app.profile3.AccountSettings.PricingPlan as AccountPlanEnum
import java.util.Date

data class AccountPlanInfo(
    val accountPlanName: String,
    val chargeDate: Date?,
    val chargeAmountFormatted: String?,
    val accountPlan: AccountPlanEnum?,
    val gracePeriod: ExpiryState?,
    val chargePeriod: ChargePeriod?,
    val trialState: ExpiryState?,
    val isBillingWhiteList: Boolean
) {
    fun withChargeAmountFormatted(chargeAmountFormatted: String?) = copy(chargeAmountFormatted = chargeAmountFormatted)
}
