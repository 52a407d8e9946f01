package app.customergroups2

import io.realm.kotlin.MutableRealm
import app.realm.predicates.findFirst
import app.realm.predicates.guardedDelete
import app.realm.predicates.notInCollection
import app.realm.util.insert
import com.ecwid.android.data.customergroups.api.storage.CustomerGroupsStorageApi
import customers.CustomerGroup

internal class CustomerGroupRefresh(
    private val items: Iterable<CustomerGroup>,
    private val storage: CustomerGroupsStorageApi,
    private val groupIds: ArrayList<CustomerGroupId>
) : (MutableRealm) -> Unit {

    /**
     * Same steps as CustomerGroupMerge. Items are upserted first, then stored groups with ids
     * outside groupIds go through storage.deleteGuard.
     */
    override fun invoke(txRealm: MutableRealm) {
        val spec = storage.customerGroupsLazy.value
        // Update stored groups in place, insert the ones not stored yet
        for (item in items) {
            val existing = spec.find(txRealm, item).findFirst()
            val writer = spec.writer
            // Existing records are updated rather than replaced, and only unmatched items get
            // inserted.
            if (existing != null) {
                writer.updater.update(item, existing)
                continue
            }
            txRealm.insert(writer.create(item))
        }
        // Drop stored groups whose ids are not in groupIds
        storage.allCustomerGroups(txRealm)
            .notInCollection("customerGroupId", groupIds)
            .guardedDelete(txRealm, storage.deleteGuard)
    }
}
