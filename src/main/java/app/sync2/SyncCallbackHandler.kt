/*
 * Handles a callback chosen by kind. Kind 0 saves the given sync progress under the params' tag.
 * Any other kind queries a Realm for products sorted by name and id and returns a product id.
 * Wrong target or argument types throw ClassCastException.
 */
package app.sync2

import app.products.query.ProductStorage
import io.realm.kotlin.TypedRealm as RealmInstance
import app.sync.callbacks.SyncProgress
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity

class SyncCallbackHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? =
        when (kind) {
            0 -> {
                val syncParams = target as SyncParams
                SyncService.saveSyncState2(syncParams.tag, syncParams, result as SyncProgress)
                // Returns Unit explicitly so that both branches fit the Any? result type.
                Unit
            }
            else -> {
                // Id of the first product in the sorted local products query, if any
                with(target as ProductStorage) {
                    sortByNameAndId(productsQuery(result as RealmInstance)).first().find()?.productId
                }
            }
        }
}
