/*
 * Sets a store entity's accountRole to the given text, or empty for null.
 */
package app.account2

import com.ecwid.android.data.store.api.storage.StoreRealmEntity

class SetStoreTextAction(private val text: String?) : (StoreRealmEntity) -> Unit {
    override fun invoke(entity: StoreRealmEntity) {
        entity.accountRole = text ?: ""
    }
}
