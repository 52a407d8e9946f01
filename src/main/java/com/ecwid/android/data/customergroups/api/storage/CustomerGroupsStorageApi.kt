package com.ecwid.android.data.customergroups.api.storage

import database.DatabaseExecutor
import io.realm.kotlin.query.Sort as c_2
import logging.LoggerFactory
import realmstorage.RealmStorage
import io.realm.kotlin.TypedRealm as g_2

internal class CustomerGroupsStorageApi {
    private val logger = LoggerFactory.createLogger("CustomerGroupsStorageApi")

    // Stored customer groups, matched by their group id.
    private val customerGroupsLazy = lazy {
        RealmStorage.Selection(
            CustomerGroupIdSelector(this),
            CustomerGroupRealmEntity.mediatorFactory.value
        )
    }

    suspend fun fetchSortedCustomerGroups(): Any? {
        // Sorted by case-insensitive name first. Ties go to exact name, then id, both descending,
        // so the order stays stable.
        val sortOrder = listOf(
            "customerGroupNameInsensitive" to c_2.ASCENDING,
            "customerGroupName" to c_2.DESCENDING,
            "customerGroupId" to c_2.DESCENDING
        )
        return DatabaseExecutor.execute { customerGroupsLazy.value.sorted(sortOrder) }
    }

    /**
     * TRUEPREDICATE matches every entity and serves as the base for narrower queries.
     */
    fun allCustomerGroupsQuery(realm: g_2) = realm.query(CustomerGroupRealmEntity::class, "TRUEPREDICATE")
}
