package datasource

import app.parse.InstallationManager
import app.push.PushStateLogger

/**
 * Where the device's push token goes: the Parse installation ([installationManager]), the push log
 * ([pushStateLogger]), and the local stores that keep the token ([localDataSources], told of each new one).
 */
internal class SurveyRepository(
    val installationManager: InstallationManager,
    val pushStateLogger: PushStateLogger,
    val localDataSources: List<PushTokenStore>,
) {
    /** The stores told of a new push token. */
    val listeners: List<PushTokenStore>
        get() = localDataSources

    /** A local store of the push token. */
    interface PushTokenStore {
        fun updatePushDeviceToken(token: String)
    }
}
