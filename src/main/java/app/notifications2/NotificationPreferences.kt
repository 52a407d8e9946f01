package app.notifications2

import app.account.PreferencesProvider
import app.prefs2.BooleanPreference

class NotificationPreferences() {

    private val appPreferences = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.DEFAULT)
    val preferences = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.STARTER_SITE)
    var ordersNotificationEnabled: Boolean by BooleanPreference(appPreferences, "ordersNotificationEnabled", true)
    var blogNotificationEnabled: Boolean by BooleanPreference(appPreferences, "blogNotificationEnabled", false)
    var longGalleRexOn: Boolean by BooleanPreference(preferences, "is_long_notification_sounds_on", false)
    var needToShowNotificationView: Boolean by BooleanPreference(preferences, "notifications_show_view", true)

    fun getSoundPreference(): NotificationSound {
        val soundId = preferences.getString("notifications_sound_id_preferences", null)
        return NotificationSound.entries.firstOrNull { it.id == soundId }
            ?: NotificationSound.DEFAULT
    }
}
