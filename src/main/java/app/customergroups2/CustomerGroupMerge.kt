/*
 * Runs as the body of a Realm write transaction that syncs stored customer groups with a given
 * set. Each item either updates its matching stored row or is inserted. Then stored groups whose
 * ids are absent from groupIds are deleted. The storage's lazy spec supplies both the lookup query
 * and the mapper.
 */
package app.customergroups2

import io.realm.kotlin.MutableRealm
import app.realm.predicates.findFirst
import app.realm.predicates.delete
import app.realm.predicates.notInCollection
import app.realm.util.insert
import com.ecwid.android.data.customergroups.api.storage.CustomerGroupsStorageApi
import customers.CustomerGroup

internal class CustomerGroupMerge(
    private val items: Iterable<CustomerGroup>,
    private val storage: CustomerGroupsStorageApi,
    private val groupIds: List<Long>
) : (MutableRealm) -> Unit {

    override fun invoke(txRealm: MutableRealm) {
        val spec = storage.customerGroupsLazy.value
        // Update stored groups in place, insert the ones not stored yet
        for (item in items) {
            // A null result means no stored match, so the item is inserted below.
            val existing = spec.factory(txRealm, item).findFirst()
            val writer = spec.mapper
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
