/*
 * Lists the distinct payment method names of orders stored in the user Realm. An optional payment
 * method narrows the query through the data source's addFilter, and results are sorted ascending
 * by payment method before they are mapped to orders.
 */
package app.orderfilter

import app.realm2.LegacyRealm
import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import com.ecwid.android.data.orders.objects.OrderMapper
import io.realm.kotlin.query.Sort

class LoadPaymentMethods(private val repository: FilterOrdersDataSource, private val paymentMethod: String?) {

    suspend operator fun invoke(): List<String> {
        return LegacyRealm.readUserRealm {
            val realmEntities = repository.addFilter(it.query(OrderRealmEntity::class, "TRUEPREDICATE"), "paymentMethod", paymentMethod)
                .sort("paymentMethod", Sort.ASCENDING)
                .find()

            val orders = realmEntities.map { realmEntity -> OrderMapper.toOrder(realmEntity) }
            val paymentMethods = orders.mapNotNull { order -> order.paymentMethod }

            // Orders with a null payment method were already dropped by mapNotNull, and toSet
            // keeps first-seen order, so the list keeps the query's sort order without repeats.
            paymentMethods.toSet().toList()
        }
    }
}
