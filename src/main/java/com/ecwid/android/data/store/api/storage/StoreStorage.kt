package com.ecwid.android.data.store.api.storage

import app.store.StoreKey
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmQuery
import realm.RealmConfigs
import realm.RealmRunner

/**
 * The signed-in accounts, one [UserAccountRealmEntity] per store id, kept in the settings realm.
 */
class StoreStorage {

    /** Every stored account. */
    fun userAccounts(realm: TypedRealm): RealmQuery<UserAccountRealmEntity> =
        realm.query<UserAccountRealmEntity>()

    /**
     * Applies [action] to the account of [storeId] in a write of the settings realm; a store with
     * no account yet gets a new one.
     */
    fun updateAccount(storeId: Long, action: (UserAccountRealmEntity) -> Unit) {
        RealmRunner.write(RealmConfigs.settingsConfig()) { realm: MutableRealm ->
            val stored = userAccounts(realm).query("storeId == $0", storeId).first().find()
            if (stored != null) {
                action(stored)
            } else {
                val account = UserAccountRealmEntity().apply { this.storeId = storeId }
                action(account)
                realm.copyToRealm(account, UpdatePolicy.ALL)
            }
        }
    }

    /** Opens the realm that holds the accounts; the caller closes it. */
    fun open(key: StoreKey): TypedRealm = Realm.open(RealmConfigs.settingsConfig())
}
