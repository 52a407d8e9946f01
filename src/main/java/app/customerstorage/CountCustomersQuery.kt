package app.customerstorage

import com.ecwid.android.data.customers.api.storage.CustomerStorageApi
import io.realm.kotlin.Realm

/** How many customers the store holds on the device. */
class CountCustomersQuery(private val storage: CustomerStorageApi) : (Realm) -> Long {
    override fun invoke(realm: Realm): Long = storage.customerQuery(realm).count().find()
}
