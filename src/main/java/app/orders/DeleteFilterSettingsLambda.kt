/*
 * Deletes, inside a write transaction, every stored filter-settings entity whose filterName and
 * storeId equal those of the given settings, and cascades each delete.
 */
package app.orders

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import app.realm.predicates.equalTo
import com.ecwid.android.data.orders.filters.FilterStoreOrdersSettingsEntity
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings

internal class DeleteFilterSettingsLambda(
    private val settings: FilterStoreOrdersSettings,
) : (MutableRealm) -> Unit {
    override operator fun invoke(realm: MutableRealm) {
        val entities = realm
            .query<FilterStoreOrdersSettingsEntity>("TRUEPREDICATE")
            .equalTo("filterName", settings.filterName)
            .equalTo("storeId", settings.storeId)
            .find()
        // The results are copied into a list first, so the loop walks a fixed snapshot while
        // entities are being deleted.
        entities.toList().forEach { it.deleteCascadeFromRealm(realm) }
    }
}
