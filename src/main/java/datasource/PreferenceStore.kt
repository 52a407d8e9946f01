package datasource

import app.account.PreferencesProvider
import app.account.PreferencesProvider.PreferenceFile

/** Keeps the latest push token in the app's default preferences. */
internal class PreferenceStore : SurveyRepository.PushTokenStore {

    override fun updatePushDeviceToken(token: String) {
        PreferencesProvider.getPreferences(PreferenceFile.DEFAULT).edit().putString("push_device_token", token).apply()
    }
}
