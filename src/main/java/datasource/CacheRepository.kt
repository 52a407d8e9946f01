package datasource

import app.parse.InstallationStore

/** Keeps the push token on this device's Parse installation, where the main screen reads it back, and saves it. */
internal class CacheRepository(private val installationStore: InstallationStore) : SurveyRepository.PushTokenStore {

    override fun updatePushDeviceToken(token: String) {
        installationStore.currentInstallation()?.apply {
            deviceToken = token
            saveInBackground()
        }
    }
}
