/*
 * Opens SharedPreferences for a fixed set of logical preference files. Each enum value maps to a
 * file name, and every file is opened in private mode on the application context.
 */
package app.account

import android.content.Context
import android.content.SharedPreferences
import com.ecwid.android.intercommunication.AbstractApplication
import app.di10.UtilsFeature

object PreferencesProvider {

    enum class PreferenceFile {
        DEFAULT,
        UTM,
        MIGRATION_VERSIONS,
        STARTER_SITE,
        APP_STORAGE,
        BOTTOM_BAR,
        NOTIFICATIONS,
        LOCAL_FEATURE_FLAGS,
        STORE_STATISTICS,
        ABANDONED_CARTS_SUMMARY,
        STORE_SUMMARY,
        ONBOARDING,
        PAYWALL,
        REPORTS,
        SCREEN_LAUNCH,
        INSTAGRAM_PROMO,
        SITE_SETTINGS,
        PASSCODE_SETTINGS,
        LIGHTSPEED_PAYMENTS_PROMO_BANNER,
        ORDER_REMINDER,
        APP_VERSION,
        BILLING_PURCHASES,
        BILLING_REMINDER,
        SATISFACTION_MEASUREMENT,
        CUSTOM_SURVEY_BANNER,
        STORE,
        STORE_PERSISTENT,
        SITE_CARD,
        SHOP_APP_BANNER,
    }

    /**
     * Resolved once when the object is first accessed, so UtilsFeature must already have an
     * application at that point.
     */
    @JvmField val app: AbstractApplication = UtilsFeature.INSTANCE.getApplication()

    /**
     * Only five files have explicit names. DEFAULT follows the platform's default pattern, for
     * example "com.example_preferences" for package "com.example".
     */
    @JvmField val fileNames = mapOf(
        PreferenceFile.DEFAULT to "${app.packageName}_preferences",
        PreferenceFile.MIGRATION_VERSIONS to "migration_versions",
        PreferenceFile.STARTER_SITE to "starter_site_preferences",
        PreferenceFile.APP_STORAGE to "app_storage_preferences",
        PreferenceFile.NOTIFICATIONS to "notifications_sound_preferences"
    )

    @JvmStatic
    fun getPreferences(file: PreferenceFile): SharedPreferences {
        // Unmapped values fall back to the enum name, so UTM opens the file "UTM".
        val name = fileNames[file] ?: file.name
        return app.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
