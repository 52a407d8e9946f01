/*
 * Gives access to stored customer groups: an unfiltered query over CustomerGroupRealmEntity, a
 * lazily built binding that matches entities by group id, and a sorted fetch run through
 * AppDispatchers.
 */
package com.ecwid.android.data.customergroups.api.storage

import app.customergroups2.CustomerGroupsLoader
import app.db.query.SortOrder as c_2
import app.entity.EntityUpdates
import app.realm2.AppDispatchers
import customers.CustomerGroup
import logging.LoggerFactory
import io.realm.kotlin.TypedRealm as g_2

internal class CustomerGroupsStorageApi {
    internal val logger = LoggerFactory.createLogger("CustomerGroupsStorageApi")

    // Stored customer groups, matched by their group id.
    internal val customerGroupsLazy = lazy {
        EntityUpdates.EntityBinding(
            CustomerGroupIdSelector(this),
            CustomerGroupRealmEntity.mediatorFactory.value
        )
    }

    suspend fun fetchSortedCustomerGroups(): List<CustomerGroup> {
        // Each field name is paired with its direction, and the loader receives them in this
        // order.
        val sortOrder = listOf(
            "customerGroupNameInsensitive" to c_2.ASCENDING,
            "customerGroupName" to c_2.DESCENDING,
            "customerGroupId" to c_2.DESCENDING
        )
        return AppDispatchers.execute(CustomerGroupsLoader(this, sortOrder))
    }

    /**
     * TRUEPREDICATE matches every object, so no entity is filtered out.
     */
    fun allCustomerGroupsQuery(realm: g_2) = realm.query(CustomerGroupRealmEntity::class, "TRUEPREDICATE")

    fun allCustomerGroups(realm: g_2) = allCustomerGroupsQuery(realm)
}
