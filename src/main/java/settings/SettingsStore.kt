package settings

import app.di17.ConfigRepository
import com.ecwid.android.EcwidApplication
import org.koin.java.KoinJavaComponent

/**
 * What a sign-in (app.auth2.AuthManager) keeps: the signed-in account, saved and made current by the app itself,
 * and the launch events that the screens collect (the shared [ConfigRepository]'s).
 */
class SettingsStore {

    val launchEvents: ConfigRepository.Launcher
        get() = KoinJavaComponent.get<ConfigRepository>(ConfigRepository::class.java).launcher

    fun saveAccount(storeId: Long, token: String, role: String) =
        EcwidApplication.instance.trackEvent(storeId, token, role)
}
