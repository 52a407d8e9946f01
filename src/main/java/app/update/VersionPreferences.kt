package app.update

import app.account.PreferencesProvider

/**
 * The app version that last ran on this device, and whether the "new version" notice was sent for it, kept in the
 * APP_VERSION preferences.
 */
class VersionPreferences {

    private val preferences = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.APP_VERSION)

    var lastVersionCode: String?
        get() = preferences.getString("last_version_code", null)
        set(value) = preferences.edit().putString("last_version_code", value).apply()

    var sentVersionNotification: Boolean
        get() = preferences.getBoolean("sent_version_notification", false)
        set(value) = preferences.edit().putBoolean("sent_version_notification", value).apply()
}
