package app.promo2

import app.merchant.AcmePaymentsOfferSettings as LightspeedPaymentsOfferSettings
import app.merchant.PaymentsAccountStatus

/**
 * Profile facts delivered as banner events; each variant carries one group of values.
 */
internal sealed interface ProfileAction : BannerEvent {
    data class SetShowAfter(val bannerType: BannerType, val showAfter: Long) : ProfileAction
    data class SetUserInfo(val userId: String, val userWasActive: Boolean) : ProfileAction
    /**
     * Both payment fields are nullable, so consumers must handle profile data arriving without
     * them.
     */
    data class SetProfileInfo(
        val paymentOptionsCount: Long,
        val paymentsAccountStatus: PaymentsAccountStatus?,
        val paymentsOfferSettings: LightspeedPaymentsOfferSettings?
    ) : ProfileAction

    data class SetPaidOrdersCount(val paidOrdersCount: Long) : ProfileAction
}
