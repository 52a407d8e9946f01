package app.customergroups2

import io.realm.kotlin.MutableRealm
import app.realm.predicates.findFirst
import app.realm.predicates.guardedDelete
import app.realm.predicates.notInCollection
import app.realm.util.insert
import com.ecwid.android.data.customergroups.api.storage.CustomerGroupsStorageApi
import customers.CustomerGroup

internal class CustomerGroupMerge(
    private val items: Iterable<CustomerGroup>,
    private val storage: CustomerGroupsStorageApi,
    private val groupIds: ArrayList<CustomerGroupId>
) : (MutableRealm) -> Unit {

    /**
     * Upserts must run before the delete, so items whose ids are missing from groupIds get
     * inserted and then removed.
     */
    override fun invoke(txRealm: MutableRealm) {
        val spec = storage.customerGroupsLazy.value
        // Update stored groups in place, insert the ones not stored yet
        for (item in items) {
            // Matching uses spec.find. A match is updated in place; otherwise a new record is
            // inserted.
            val existing = spec.find(txRealm, item).findFirst()
            val writer = spec.writer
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
