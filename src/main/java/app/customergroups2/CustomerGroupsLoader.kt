/*
 * Reads all stored customer groups, sorted by the given pairs of field name and direction, and
 * copies each into a plain CustomerGroup holding only its id and name.
 */
package app.customergroups2

import app.db.query.SortOrder
import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.sortBy
import com.ecwid.android.data.customergroups.api.storage.CustomerGroupsStorageApi
import customers.CustomerGroup

internal class CustomerGroupsLoader(
    private val storage: CustomerGroupsStorageApi,
    private val pairs: List<Pair<String, SortOrder>>
) : (RealmInstance) -> List<CustomerGroup> {

    override fun invoke(realm: RealmInstance): List<CustomerGroup> =
        storage.allCustomerGroupsQuery(realm)
            .sortBy(pairs)
            .find()
            .map { customerGroup ->
                CustomerGroup(customerGroup.customerGroupId, customerGroup.customerGroupName)
            }
}
