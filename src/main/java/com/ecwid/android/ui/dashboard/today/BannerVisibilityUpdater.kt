/*
 * Its signature matches BannerVisibilityState.onVisibilityChanged, and it applies each banner
 * decision to that banner's view on the fragment. The custom survey container adds its own check
 * against the statuses of earlier banners.
 */
package com.ecwid.android.ui.dashboard.today

import app.views.ViewUtils

internal class BannerVisibilityUpdater(
    private val fragment: TodayFragment
) : (BannerVisibilityState.BannerType, Boolean) -> Unit {
    override fun invoke(bannerType: BannerVisibilityState.BannerType, isVisible: Boolean) {
        when (bannerType) {
            BannerVisibilityState.BannerType.GRACE_PERIOD -> ViewUtils.setVisible(fragment.gracePeriodCard, isVisible)
            BannerVisibilityState.BannerType.INSTAGRAM_PROMO -> ViewUtils.setVisible(fragment.instagramPromoCard, isVisible)
            // takeWhile relies on bannerStatuses iterating in display order, so it covers
            // GRACE_PERIOD, LIGHTSPEED_PAYMENTS and SHOP_APP, and all three must be DISABLED for
            // the container to show.
            BannerVisibilityState.BannerType.CUSTOM_SURVEY -> ViewUtils.setVisible(
                fragment.customBannersContainer,
                // Hidden while a banner placed before it is enabled or not yet resolved
                isVisible && fragment.bannerManager.bannerStatuses.entries
                    .takeWhile { (type, _) -> type != bannerType }
                    .none { (_, status) ->
                        status == BannerVisibilityState.BannerStatus.ENABLED || status == BannerVisibilityState.BannerStatus.UNKNOWN
                    }
            )
            // The Lightspeed banner applies its own visibility and must be non-null here.
            BannerVisibilityState.BannerType.LIGHTSPEED_PAYMENTS -> fragment.lightspeedPaymentsBanner!!.updateVisibility(isVisible)
            BannerVisibilityState.BannerType.INQUIRER_DIALOGS -> ViewUtils.setVisible(fragment.inquirerDialogContainer, isVisible)
            BannerVisibilityState.BannerType.SHOP_APP -> ViewUtils.setVisible(fragment.shopAppBanner, isVisible)
        }
    }
}
