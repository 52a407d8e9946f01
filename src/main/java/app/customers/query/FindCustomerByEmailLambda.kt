/*
 * Finds the first stored customer whose email equals the given string. It converts that entity to
 * a Customer, or returns null when nothing matches.
 */
package app.customers.query

import app.contacts.Customer
import com.ecwid.android.data.customers.objects.toCustomer
import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.equalTo
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi

class FindCustomerByEmailLambda(
    val storage: CustomerStorageApi,
    val email: String,
) : (RealmInstance) -> Customer? {
    override fun invoke(realm: RealmInstance): Customer? {
        val entity = storage
            .customerQuery(realm)
            .equalTo("email", email)
            .first()
            .find()
        return entity?.let { it.toCustomer() }
    }
}
