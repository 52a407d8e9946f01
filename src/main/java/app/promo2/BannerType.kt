/*
 * Chooses which promotional banner to show from the user's activity, the account's payment status,
 * the offer settings and the stored offer date.
 */
package app.promo2

import app.merchant.AcmePaymentsOfferSettings as LightspeedPaymentsOfferSettings
import app.merchant.PaymentsAccountStatus

enum class BannerType {
    LOWER_RATE_OFFER, NEW_USER, ACTIVE_USER, NOT_CONFIGURED, CLOSED;

    companion object {
        fun resolveBannerType(
            isActiveUser: Boolean,
            latestLowerRateOfferDate: Long,
            paymentsAccountStatus: PaymentsAccountStatus?,
            offerSettings: LightspeedPaymentsOfferSettings?,
        ): BannerType {
            // True when the stored date is now or earlier: a date 1,000 ms before the current time
            // gives true, while one in the future gives false.
            val isLowerRateOfferActive = latestLowerRateOfferDate <= System.currentTimeMillis()
            val lowerRateOfferAvailable = offerSettings?.lowerRatesOfferEndDate != null && isLowerRateOfferActive
            val newUser = paymentsAccountStatus == PaymentsAccountStatus.NOT_CREATED
            val pmNotConfigured = paymentsAccountStatus == PaymentsAccountStatus.NOT_CONFIGURED
            // Order decides ties. An available offer wins over every account status.
            // NOT_CONFIGURED comes next. NEW_USER and ACTIVE_USER apply only when the account is
            // NOT_CREATED. A null status with no offer, or any other status, gives CLOSED.
            return when {
                lowerRateOfferAvailable -> LOWER_RATE_OFFER
                pmNotConfigured -> NOT_CONFIGURED
                newUser && !isActiveUser -> NEW_USER
                newUser && isActiveUser -> ACTIVE_USER
                else -> CLOSED
            }
        }
    }
}
