/*
 * Stores a customer group in Realm keyed by its id, with a display name and a search key built
 * from that name. The general group is stored with an empty name. The secondary constructor builds
 * new entities, EntityWriter refreshes existing ones with the same name rules, and mediatorFactory
 * lazily pairs the two in one mapper.
 */
package com.ecwid.android.data.customergroups.api.storage

import customers.CustomerGroup
import app.entity.EntityUpdates
import app.entity.RealmCallback
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import search.SearchKeyBuilder

open class CustomerGroupRealmEntity() : RealmObject {
    @PrimaryKey
    var customerGroupId: Long = 0

    var customerGroupName: String = ""

    var customerGroupNameInsensitive: String? = ""

    constructor(customerGroup: CustomerGroup) : this() {
        customerGroupId = customerGroup.id
        val name = customerGroup.takeUnless { it.isGeneral }?.displayName.orEmpty()
        customerGroupName = name
        customerGroupNameInsensitive = SearchKeyBuilder.build(name)
    }

    object EntityWriter : RealmCallback<CustomerGroup, CustomerGroupRealmEntity> {
        /**
         * Leaves customerGroupId untouched because it is the primary key; keep the name logic
         * matching the constructor's.
         */
        override fun update(originalEntity: CustomerGroup, mappedEntity: CustomerGroupRealmEntity) {
            val customerGroup = originalEntity
            val entity = mappedEntity
            val name = customerGroup.takeUnless { customerGroup.isGeneral }?.displayName.orEmpty()
            entity.customerGroupName = name
            entity.customerGroupNameInsensitive = SearchKeyBuilder.build(name)
        }
    }

    companion object {
        val mediatorFactory = lazy {
            EntityUpdates.EntityMapper<CustomerGroup, CustomerGroupRealmEntity>(::CustomerGroupRealmEntity, EntityWriter)
        }
    }
}
