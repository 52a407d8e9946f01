/*
 * Closes the shop-app promo banner. It stores the closed flag in the grace-period presenter's
 * preferences, hides the banner on that presenter's fragment if one is attached, and logs the
 * close.
 */
package app.dashboard.today

import app.auth3.Analytics
import com.ecwid.android.ui.dashboard.today.TodayFragment

internal class PromoBannerCloseHandler(private val fragment: TodayFragment) : () -> Unit {
    override fun invoke() {
        val presenter = fragment.gracePeriodPresenter
        presenter.settings.preferences.isBannerClosed = true
        presenter.fragment?.setShopAppBannerVisible(false)
        Analytics.trackGlobalEvent("shopapp_promo_banner_close")
    }
}
