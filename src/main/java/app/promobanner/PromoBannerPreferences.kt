package app.promobanner

import android.content.SharedPreferences
import app.auth3.SyncController
import app.prefs2.BooleanPreference

/** What the shop app promo banner keeps on the device: whether the owner closed it. */
class PromoBannerPreferences(
    val preferences: SharedPreferences,
    val syncController: SyncController
) {
    var isBannerClosed: Boolean by BooleanPreference(preferences, "is_banner_closed", false)
}
