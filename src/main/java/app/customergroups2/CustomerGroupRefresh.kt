package app.customergroups2

import io.realm.kotlin.MutableRealm
import app.realm.predicates.findFirst
import app.realm.predicates.delete
import app.realm.predicates.notInCollection
import app.realm.util.insert
import com.ecwid.android.data.customergroups.api.storage.CustomerGroupsStorageApi
import customers.CustomerGroup

internal class CustomerGroupRefresh(
    private val items: Iterable<CustomerGroup>,
    private val storage: CustomerGroupsStorageApi,
    private val groupIds: List<Long>
) : (MutableRealm) -> Unit {

    /**
     * Same steps as CustomerGroupMerge. Items are upserted first, then stored groups with ids
     * outside groupIds are deleted.
     */
    override fun invoke(txRealm: MutableRealm) {
        val spec = storage.customerGroupsLazy.value
        // Update stored groups in place, insert the ones not stored yet
        for (item in items) {
            val existing = spec.factory(txRealm, item).findFirst()
            val writer = spec.mapper
            // Existing records are updated rather than replaced, and only unmatched items get
            // inserted.
            if (existing != null) {
                writer.binding.update(item, existing)
                continue
            }
            txRealm.insert(writer.creator(item))
        }
        // Drop stored groups whose ids are not in groupIds
        storage.allCustomerGroups(txRealm)
            .notInCollection("customerGroupId", groupIds)
            .delete(txRealm, storage.logger)
    }
}
