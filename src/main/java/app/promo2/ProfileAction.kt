/*
 * Defines the profile-related banner events. Each is an immutable data class implementing
 * BannerEvent, and the sealed interface lets a when over ProfileAction cover every case without an
 * else branch.
 */
package app.promo2

import app.merchant.AcmePaymentsOfferSettings as LightspeedPaymentsOfferSettings
import app.merchant.PaymentsAccountStatus

internal sealed interface ProfileAction : BannerEvent {
    data class SetShowAfter(@JvmField val bannerType: BannerType, @JvmField val showAfter: Long) : ProfileAction
    data class SetUserInfo(@JvmField val userId: String, @JvmField val userWasActive: Boolean) : ProfileAction
    data class SetProfileInfo(
        @JvmField val paymentOptionsCount: Long,
        @JvmField val paymentsAccountStatus: PaymentsAccountStatus?,
        @JvmField val paymentsOfferSettings: LightspeedPaymentsOfferSettings?
    ) : ProfileAction

    data class SetPaidOrdersCount(@JvmField val paidOrdersCount: Long) : ProfileAction
}
