package realm

import app.realm2.LegacyRealm
import app.realm2.RealmHelper
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration

/** Runs a blocking read or write on the app's realm that a configuration of [RealmConfigs] names. */
object RealmRunner {
    fun <R> read(config: RealmConfiguration, block: (Realm) -> R): R = LegacyRealm.readRealm(realmOf(config), block)

    fun <R> write(config: RealmConfiguration, block: (MutableRealm) -> R): R = LegacyRealm.writeRealm(realmOf(config), block)

    /** Writes to the user realm. */
    fun <R> writeDefault(block: (MutableRealm) -> R): R = LegacyRealm.writeUserRealm(block)

    private fun realmOf(config: RealmConfiguration): Realm =
        sequenceOf(RealmHelper::getSettingsRealm, RealmHelper::getProfileRealm, RealmHelper::getUserRealm)
            .map { it() }
            .first { it.configuration.path == config.path }
}
