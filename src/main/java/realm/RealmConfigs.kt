package realm

import app.realm2.RealmHelper
import io.realm.kotlin.RealmConfiguration

/** The configurations of the app's three realms (settings, profile, user), as the open realms have them. */
object RealmConfigs {
    fun settingsConfig(): RealmConfiguration = RealmHelper.getSettingsRealm().configuration as RealmConfiguration

    fun profileConfig(): RealmConfiguration = RealmHelper.getProfileRealm().configuration as RealmConfiguration

    fun userConfig(): RealmConfiguration = RealmHelper.getUserRealm().configuration as RealmConfiguration
}
