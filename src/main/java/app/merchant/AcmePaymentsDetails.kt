/*
 * Pairs a raw payments status name with offer settings.
 */
package app.merchant

import app.core2.MapUtils

data class AcmePaymentsDetails(
    val accountStatusName: String?,

    val offerSettings: AcmePaymentsOfferSettings?
) {
    /**
     * Worked out once at construction from accountStatusName, with OTHER passed as the fallback.
     */
    val accountStatus: PaymentsAccountStatus =
        MapUtils.findKeyByValue(PaymentsAccountStatus.accountStatusNames, accountStatusName, PaymentsAccountStatus.OTHER)
}
