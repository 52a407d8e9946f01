package app.orderfilter

import com.ecwid.android.data.adandonedcarts.api.storage.entities.ShippingOptionRealmEntity
import app.realm2.LegacyRealm

class LoadShippingMethods(private val repository: FilterOrdersDataSource, private val shippingMethodName: String?) {

    suspend operator fun invoke(): List<String> {
        return LegacyRealm.readUserRealm {
            // Only shippingMethodName is selected, because that is the only field read from the
            // results.
            var filter = it.query(ShippingOptionRealmEntity::class, "TRUEPREDICATE").select(ShippingOptionRealmEntity::shippingMethodName.name)
            filter = repository.addFilter(filter, ShippingOptionRealmEntity::shippingMethodName.name, shippingMethodName)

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
