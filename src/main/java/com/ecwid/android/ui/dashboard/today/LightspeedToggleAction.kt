/*
 * Forwards a Lightspeed payments enabled flag to the fragment's banner state as the
 * LIGHTSPEED_PAYMENTS status.
 */
package com.ecwid.android.ui.dashboard.today

internal class LightspeedToggleAction(
    private val fragment: TodayFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.bannerManager.setBannerEnabled(
            BannerVisibilityState.BannerType.LIGHTSPEED_PAYMENTS, enabled
        )
    }
}
