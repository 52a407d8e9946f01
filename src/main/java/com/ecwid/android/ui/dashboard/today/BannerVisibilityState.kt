/*
 * Records whether each dashboard banner is enabled and, once all six have reported, decides which
 * one is shown. Each setBannerEnabled call made after the last unknown is resolved recomputes
 * visibility and reports a result for every banner through onVisibilityChanged, which does nothing
 * until it is replaced.
 */
package com.ecwid.android.ui.dashboard.today

internal class BannerVisibilityState {
    /**
     * Display priority, where earlier entries win; the enum declaration order plays no part in
     * this.
     */
    private val bannerOrder = arrayOf(
        BannerType.GRACE_PERIOD,
        BannerType.LIGHTSPEED_PAYMENTS,
        BannerType.SHOP_APP,
        BannerType.CUSTOM_SURVEY,
        BannerType.INSTAGRAM_PROMO,
        BannerType.INQUIRER_DIALOGS
    )
    /**
     * mutableMapOf keeps insertion order, so iterating this map follows bannerOrder, and
     * BannerVisibilityUpdater depends on that.
     */
    val bannerStatuses = bannerOrder.associateWithTo(mutableMapOf()) { BannerStatus.UNKNOWN }
    var onVisibilityChanged: (BannerType, Boolean) -> Unit = NoOpVisibilityCallback

    fun setBannerEnabled(
        bannerType: BannerType,
        enabled: Boolean
    ) {
        bannerStatuses[bannerType] = if (enabled) BannerStatus.ENABLED else BannerStatus.DISABLED
        // Wait until every banner has reported its status
        if (bannerStatuses.values.any { it == BannerStatus.UNKNOWN }) return

        // Only the first enabled banner in display order is shown
        var visibleBanners = 0
        bannerOrder.forEach {
            // Example: with GRACE_PERIOD disabled and LIGHTSPEED_PAYMENTS and SHOP_APP enabled,
            // only LIGHTSPEED_PAYMENTS is visible, and SHOP_APP is reported hidden.
            val isVisible = visibleBanners < 1 && when (bannerStatuses[it]) {
                BannerStatus.ENABLED -> true
                BannerStatus.DISABLED -> false
                else -> null
            } ?: false

            // Past the early return every status is ENABLED or DISABLED, so this fires for all six
            // banners, hidden ones included.
            when (bannerStatuses[it]) {
                BannerStatus.ENABLED -> true
                BannerStatus.DISABLED -> false
                else -> null
            }?.let { _ ->
                onVisibilityChanged(it, isVisible)
            }
            if (isVisible) visibleBanners++
        }
    }

    enum class BannerType {
        GRACE_PERIOD,
        INSTAGRAM_PROMO,
        LIGHTSPEED_PAYMENTS,
        INQUIRER_DIALOGS,
        CUSTOM_SURVEY,
        SHOP_APP,
    }

    enum class BannerStatus {
        UNKNOWN,
        ENABLED,
        DISABLED
    }
}
