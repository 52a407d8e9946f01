package app.landing

import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.Screen2
import app.promo.ShopAppDelegateHolder
import com.ecwid.android.shopapp.landing.ShopAppLandingFragment
import logging.LoggerFactory

/** The shop app landing screen: its button reports the tap and closes the screen. */
class ShopAppLandingPresenter(
    @JvmField val holder: ShopAppDelegateHolder,
    val router: LandingRouter,
    val profileLoader: LandingProfileLoader
) {
    @JvmField
    val logger = LoggerFactory.create("ShopAppLandingPresenter")

    /** Set while the screen is started. */
    var fragment: ShopAppLandingFragment? = null

    fun onActionButtonClicked() {
        logger.log("ShopAppLandingPresenter::onGetAppClick")
        Analytics2.trackEventWithProperties(Screen2.SHOP_APP_LANDING, AnalyticsEvent.SHOPAPP_PROMO_BUTTON)
        dismiss()
    }

    fun dismiss() = router.close()
}
