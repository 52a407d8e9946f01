package datasource

import android.app.Application
import android.content.Context

/** Keeps the latest push token in the application's own data store. */
internal class AppDataStore(private val application: Application) : SurveyRepository.PushTokenStore {

    override fun updatePushDeviceToken(token: String) {
        application.getSharedPreferences("app_data_store", Context.MODE_PRIVATE).edit()
            .putString("push_device_token", token).apply()
    }
}
