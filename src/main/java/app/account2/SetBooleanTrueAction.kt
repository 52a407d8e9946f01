package app.account2

import com.ecwid.android.data.store.api.storage.StoreRealmEntity

/**
 * Sets `signedUpHere = true` on a [StoreRealmEntity].
 */
class SetBooleanTrueAction : (StoreRealmEntity) -> Unit {
    override fun invoke(realmObject: StoreRealmEntity) {
        // This only ever sets true; ClearStoreAction resets it to false.
        realmObject.signedUpHere = true
    }
}
