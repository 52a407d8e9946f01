/*
 * Finds the first profile entity whose storeId equals the given string within a write transaction
 * and hands it to the callback; ProfileStore.writeToDatabase supplies the signed-in store's ID.
 */
package app.account.profile

import app.realm.predicates.equalTo
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query

/**
 * Looks up a profile entity by store ID within a Realm transaction.
 */
class ProfileStoreIdLookup(
    private val store: ProfileStore,
    private val storeId: String,
    private val callback: (profileEntity: ProfileRealmEntity) -> Unit
) : (MutableRealm) -> Unit? {

    override operator fun invoke(realm: MutableRealm): Unit? {
        return realm.query<ProfileRealmEntity>()
            .equalTo("storeId", storeId)
            .first()
            .find()?.let {
                // Runs only on a match; with none, invoke returns null and the callback never
                // runs.
                callback(it)
            }
    }
}
