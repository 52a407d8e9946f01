/*
 * Builds the OrderAddresses for orderId from the orders queryByCustomerId selects, read newest
 * first by updateTimestamp. Each person spec is applied to that sorted query through
 * applyGroupQuery2, and PersonInfoMapper converts the chosen person entities.
 */
package app.orders

import app.contacts.OrderAddresses
import app.query2.applyGroupQuery2
import app.realm.predicates.QueryExecutor
import com.ecwid.android.data.adandonedcarts.api.storage.entities.PersonInfoRealmEntity
import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import com.ecwid.android.data.orders.objects.PersonInfoMapper

class OrderSnapshotQuery(
    private val service: OrdersStorage,
    private val orderId: Long,
) : Function1<tl0.e_2, Any?> {

    override fun invoke(realm: tl0.e_2): Any? {
        // Prefer the newest order matching the shipping-address fields; fall
        // back to the newest order matching the billing-address fields.
        val query = service.queryByCustomerId(realm, orderId)
        // The descending sort makes findFirst return the newest match for either spec.
        val newest = query.sort("updateTimestamp", hm0.c_2.DESCENDING)

        val shippingMatch = QueryExecutor.findFirst(newest.applyGroupQuery2(ShippingPersonFieldsSpec))
        val shippingPerson: PersonInfoRealmEntity?
        val billingPerson: PersonInfoRealmEntity?
        if (shippingMatch != null) {
            shippingPerson = shippingMatch.shippingPerson
            // A shipping match also supplies its billingPerson, whether or not those billing
            // fields would pass the billing spec.
            billingPerson = shippingMatch.billingPerson
        } else {
            val billingMatch = QueryExecutor.findFirst(newest.applyGroupQuery2(BillingPersonFieldsSpec))
            billingPerson = billingMatch?.billingPerson
            // The shipping person stays null here because no order passed the shipping spec.
            shippingPerson = null
        }
        return OrderAddresses(
            orderId,
            PersonInfoMapper.toPersonInfo(shippingPerson),
            PersonInfoMapper.toPersonInfo(billingPerson)
        )
    }

}
