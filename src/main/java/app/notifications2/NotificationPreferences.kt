/*
 * Exposes notification settings as Boolean properties stored across two preference files. The
 * order and blog switches live in the default file; the long-sound and show-view flags live in the
 * starter-site file. Each property reads and writes through BooleanPreference with its own key and
 * default. The chosen sound is read from the starter-site file, and blog pushes are reported to
 * analytics.
 */
package app.notifications2

import app.account.PreferencesProvider
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.analytics.PropertyValue
import app.analytics.PushValue
import app.prefs2.BooleanPreference
import com.ecwid.android.EcwidApplication

class NotificationPreferences() {

    private val appPreferences = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.DEFAULT)
    val preferences = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.STARTER_SITE)
    var ordersNotificationEnabled: Boolean by BooleanPreference(appPreferences, "ordersNotificationEnabled", true)
    var blogNotificationEnabled: Boolean by BooleanPreference(appPreferences, "blogNotificationEnabled", false)
    var longNotificationSoundsOn: Boolean by BooleanPreference(preferences, "is_long_notification_sounds_on", false)
    var needToShowNotificationView: Boolean by BooleanPreference(preferences, "notifications_show_view", true)

    fun getSoundPreference(): NotificationSound {
        val soundId = preferences.getString("notifications_sound_id_preferences", null)
        // A missing key, or an id that matches no entry, falls back to DEFAULT.
        return NotificationSound.entries.firstOrNull { it.id == soundId }
            ?: NotificationSound.DEFAULT
    }

    /** A blog push arrived: tracked as received while blog notifications are on, as a new-order push is. */
    fun onBlogNotificationReceived() {
        if (blogNotificationEnabled) {
            // The background flag is sent as the string form of the Boolean, "true" or "false".
            val isInBackground = EcwidApplication.getInstance().isAppInBackground
            Analytics2.screenTracker().track(
                AnalyticsEvent.PUSH_RECEIVED,
                AnalyticsProperty.TYPE to PushValue.PUSH_NEW_ARTICLE,
                AnalyticsProperty.IS_IN_BACKGROUND to PropertyValue.StringValue(isInBackground.toString()),
            )
        }
    }
}
