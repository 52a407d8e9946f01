/*
 * Builds, without running, a query for profile entities whose storeId equals the settings'
 * storeId; ProfileStore wires it in as its update factory, and ProfileUpdateAction's first result
 * chooses update over insert.
 */
package app.account.profile

import app.realm.predicates.equalTo
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmQuery
import app.profile3.AccountSettings

/**
 * Creates a query for finding a profile by its store ID.
 */
class ProfileStoreIdQuery(
    private val store: ProfileStore
) : (MutableRealm, AccountSettings) -> RealmQuery<ProfileRealmEntity> {

    override operator fun invoke(
        realm: MutableRealm,
        settings: AccountSettings
    ): RealmQuery<ProfileRealmEntity> {
        return realm.query<ProfileRealmEntity>()
            .equalTo("storeId", settings.storeId)
    }
}
