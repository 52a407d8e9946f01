/*
 * Builds the OrderDetails for one order from several separate reads. These are the order itself,
 * its customer and that customer's order totals, item count and weight sums, and per-key tax
 * totals from the stored copy of the order. onLoaded gets the order after the customer reads and
 * before the sums are queried.
 */
package app.orders

import app.contacts.CustomerExtras
import app.prilera.ItemsTaxes
import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm2.LegacyRealm
import com.ecwid.android.data.orders.objects.Order
import orderevents.OrderDetails

internal class OrderDetailsLambda(
    private val orderIdProvider: () -> Order?,
    private val repository: OrdersStorage,
    private val onLoaded: (Order) -> Unit,
) : (RealmInstance) -> OrderDetails {
    override operator fun invoke(realm: RealmInstance): OrderDetails {
        // A null from the provider falls back to a new factory order, so later steps never deal
        // with a missing order.
        val order = orderIdProvider() ?: Order.OrderFactory.create()
        // A customer id of 0 counts as no customer, which leaves both customer and
        // customerOrdersInfo null.
        val customer = order.customerId.takeIf { it != 0L }?.let {
            repository.customerStorage.findCustomerById(it)
        }
        val extras = order.customerId.takeIf { it != 0L }?.let { customerId ->
            LegacyRealm.readUserRealm { OrderTotalsMapper(repository, customerId)(it) }
        }
        onLoaded(order)

        val orderId = order.orderId
        val dashboard = LegacyRealm.readUserRealm { OrderItemLongSumQuery(repository, orderId)(it) }
        val total = LegacyRealm.readUserRealm { OrderItemDoubleSumByCodeQuery(repository, orderId)(it) as Double? }
        val storedOrder = LegacyRealm.readUserRealm(FindOrderEntityLambda(repository, orderId))

        // Per-key sums of the item taxes (plus shipping taxes when present); null when nothing to sum
        val taxSums = storedOrder?.let { stored ->
            val itemTaxes = stored.items.flatMap { it.taxes.items }
            val shippingTaxes = stored.taxesOnShipping
            val taxesByKey = if (shippingTaxes == null) {
                repository.groupAmountsByTitle(ArrayList(itemTaxes))
            } else {
                repository.mergeAmountsByTitle(ArrayList(itemTaxes), shippingTaxes)
            }
            // Example: taxes A 1.5, A 2.0 and B 0.5 sum to {A=3.5, B=0.5}. An empty map becomes
            // null instead.
            taxesByKey.mapValues { it.value.sum() }.takeIf { it.isNotEmpty() }
        }

        return OrderDetails(
            orderId = orderId,
            order = order,
            itemsCount = dashboard?.toInt(),
            itemsWeight = total,
            taxes = ItemsTaxes(taxSums),
            customer = customer,
            customerOrdersInfo = extras,
        )
    }
}
