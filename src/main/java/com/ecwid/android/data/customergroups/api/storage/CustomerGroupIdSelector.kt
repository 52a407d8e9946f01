/*
 * Builds a Realm query for the stored customer group entities whose customerGroupId equals the
 * given group's id.
 */
package com.ecwid.android.data.customergroups.api.storage

import customers.CustomerGroup
import io.realm.kotlin.query.RealmQuery as a_2
import app.realm.predicates.equalTo
import io.realm.kotlin.MutableRealm as d_2

internal class CustomerGroupIdSelector(
    private val customerGroupsStorageApi: CustomerGroupsStorageApi
) : (d_2, CustomerGroup) -> a_2<CustomerGroupRealmEntity> {
    override fun invoke(realm: d_2, customerGroup: CustomerGroup): a_2<CustomerGroupRealmEntity> {
        // Narrows the unfiltered query from allCustomerGroupsQuery, so the result holds every
        // matching entity, or none.
        return customerGroupsStorageApi.allCustomerGroupsQuery(realm).equalTo(
            "customerGroupId",
            customerGroup.id
        )
    }
}
