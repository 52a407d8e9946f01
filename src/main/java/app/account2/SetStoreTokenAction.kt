/*
 * Sets a store entity's storeName to the given token, or an empty string for null.
 */
package app.account2

import com.ecwid.android.data.store.api.storage.StoreRealmEntity

class SetStoreTokenAction(private val token: String?) : (StoreRealmEntity) -> Unit {
    override fun invoke(storeRealmEntity: StoreRealmEntity) {
        storeRealmEntity.storeName = token ?: ""
    }
}
