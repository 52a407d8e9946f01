/*
 * Returns the customerId of every stored customer that passes the group query built by
 * AddSearchColumnsLambda.DEFAULT, in result order.
 */
package app.customers.query

import io.realm.kotlin.TypedRealm as RealmInstance
import app.query2.applyGroupQuery2 as applyGroupQuery
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi

class ListCustomerIdsLambda(
    val storage: CustomerStorageApi,
) : (RealmInstance) -> List<Long> {
    override fun invoke(realm: RealmInstance): List<Long> {
        return storage
            .customerQuery(realm)
            .applyGroupQuery(AddSearchColumnsLambda.DEFAULT)
            .find()
            .map { it.customerId }
    }
}
