package api

import android.app.Activity
import app.auth3.ActivityLauncher
import app.di12.PaymentsActivityCallbacks
import sso.links.SettingsLinks
import sso.links.SettingsLinks.SettingsScreen

/**
 * Opens the control panel's payments pages that the payments promo banner's buttons lead to:
 * the promo for a store with no payments account, the lower-rate offer, and the payments setup.
 */
class ApiClient(private val launcher: ActivityLauncher) : PaymentsActivityCallbacks {

    override fun bindActivity(activity: Activity) = open(activity, SettingsScreen.LIGHTSPEED_PAYMENTS_PROMO)

    override fun unbindActivity(activity: Activity) = open(activity, SettingsScreen.PAYMENTS)

    override fun refreshActivity(activity: Activity) = open(activity, SettingsScreen.LIGHTSPEED_PAYMENTS_LOWER_RATE_PROMO)

    private fun open(activity: Activity, screen: SettingsScreen) {
        launcher.openUrl(activity, SettingsLinks.buildScreenUrl(screen, null))
    }
}
