package preferences

import app.account.PreferencesProvider
import app.prefs2.BooleanPreference

/** The Instagram promo card's stored state: it shows until the user closes it. */
class PreferenceDelegates {
    @JvmField
    val instagramPromoFlag = BooleanPreference(
        PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.INSTAGRAM_PROMO),
        "instagram_promo_visible",
        true,
    )
}
