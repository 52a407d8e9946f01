/*
 * Lists distinct shipping method names from the shipping option entities in the user Realm. A name
 * can narrow the query through addFilter before the data source's distinctValues runs for that
 * field.
 */
package app.orderfilter

import com.ecwid.android.data.adandonedcarts.api.storage.entities.ShippingOptionRealmEntity
import app.realm2.LegacyRealm

class LoadShippingMethods(private val repository: FilterOrdersDataSource, private val shippingMethodName: String?) {

    suspend operator fun invoke(): List<String> {
        return LegacyRealm.readUserRealm {
            var filter = it.query(ShippingOptionRealmEntity::class, "TRUEPREDICATE")
            // The field name comes from the property reference, so renaming the property keeps
            // this query and distinctValues in step.
            filter = repository.addFilter(filter, ShippingOptionRealmEntity::shippingMethodName.name, shippingMethodName)

            // Null names are dropped, and toSet removes any repeats still returned while keeping
            // first-seen order.
            repository.distinctValues(
                where = filter,
                field = ShippingOptionRealmEntity::shippingMethodName.name
            )
                .mapNotNull { realmEntity -> realmEntity.shippingMethodName }
                .toSet()
                .toList()
        }
    }
}
