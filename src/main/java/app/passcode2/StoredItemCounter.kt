/*
 * Returns how many items() the storage holds for a key, after casting what it opens to TypedRealm.
 */
package app.passcode2

import io.realm.kotlin.TypedRealm as RealmInstance
import app.store.StoreKey
import com.ecwid.android.data.store.api.storage.StoreStorage

class StoredItemCounter(
    private val storage: StoreStorage
) : (StoreKey) -> Int {

    override fun invoke(key: StoreKey): Int =
        (storage.open(key) as RealmInstance).items().size
}
