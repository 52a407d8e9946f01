/*
 * Reports whether a saved order filter already exists for one store and filter name. It queries
 * the settings Realm inside a read block and returns true when any entity matches.
 */
package app.orderfilter

import app.realm.predicates.equalTo
import app.realm2.LegacyRealm
import app.realm2.RealmHelper
import com.ecwid.android.data.orders.filters.FilterStoreOrdersSettingsEntity

class CheckFilterNameExists(
    private val repository: FilterOrdersDataSource,
    private val storeId: String,
    private val filterName: String,
) {

    suspend operator fun invoke(): Boolean {
        return LegacyRealm.readRealm(RealmHelper.getSettingsRealm()) {
            // TRUEPREDICATE matches every entity, so only the two equalTo conditions narrow the
            // result.
            val realmQueryResult = it.query(FilterStoreOrdersSettingsEntity::class, "TRUEPREDICATE")
                .equalTo("storeId", storeId)
                .equalTo("filterName", filterName)
                .find()

            // True for one or more matches, so duplicates give the same answer as a single match.
            !realmQueryResult.isEmpty()
        }
    }
}
