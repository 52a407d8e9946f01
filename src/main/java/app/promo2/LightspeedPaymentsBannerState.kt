/*
 * Holds the banner inputs gathered from the profile, the paid orders and the stored times; every
 * show-after value defaults to Long.MAX_VALUE until it is loaded.
 */
package app.promo2

import app.merchant.AcmePaymentsOfferSettings as LightspeedPaymentsOfferSettings
import app.merchant.PaymentsAccountStatus

data class LightspeedPaymentsBannerState(
    val userWasActive: Boolean = false,
    //TODO add wrapper userId class
    val userId: String? = null,
    val paidOrdersCount: Long = 0,
    val paymentOptionsCount: Long = 0,
    @JvmField val paymentsAccountStatus: PaymentsAccountStatus? = null,
    @JvmField val paymentsOfferSettings: LightspeedPaymentsOfferSettings? = null,
    val showBannerForNewUserAfter: Long = Long.MAX_VALUE,
    val showBannerForActiveUserAfter: Long = Long.MAX_VALUE,
    val showNotConfiguredBannerAfter: Long = Long.MAX_VALUE,
    val showBannerForLowerRateOfferAfter: Long = Long.MAX_VALUE,
) {

    fun resolveBannerType(): BannerType =
        BannerType.resolveBannerType(
            isActiveUser(),
            showBannerForLowerRateOfferAfter,
            paymentsAccountStatus,
            paymentsOfferSettings
        )

    /**
     * Active with more than one payment option, more than three paid orders, or a stored active
     * flag; for example, two options alone are enough, and three paid orders alone are not.
     */
    fun isActiveUser(): Boolean =
        paymentOptionsCount > 1 || paidOrdersCount > 3 || userWasActive
}
