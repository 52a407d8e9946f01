package app.orders

import app.contacts.OrderAddresses
import app.query2.applyGroupQuery2
import app.realm.predicates.QueryExecutor
import com.ecwid.android.data.adandonedcarts.api.storage.entities.PersonInfoRealmEntity
import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import com.ecwid.android.data.orders.objects.PersonInfoMapper
import kotlin.jvm.functions.Function1

class OrderSnapshotQuery(
    private val service: OrdersStorage,
    private val orderId: Long,
) : Function1<tl0.e_2, Any?> {

    override fun invoke(realm: tl0.e_2): Any? {
        // Prefer the newest order matching the shipping-address fields; fall
        // back to the newest order matching the billing-address fields.
        val query = OrdersStorage.queryByCustomerId(service, realm, orderId)
        // Sorting by updateTimestamp descending makes each findFirst below return the most
        // recently updated match.
        val newest = (query as bm0.f_2<*>).z("updateTimestamp", hm0.c_2.DESCENDING)

        val shippingMatch = QueryExecutor.findFirst(applyGroupQuery2(newest, ShippingPersonFieldsSpec)) as OrderRealmEntity?
        val shippingPerson: PersonInfoRealmEntity?
        val billingPerson: PersonInfoRealmEntity?
        if (shippingMatch != null) {
            // Both addresses come from the shipping match; its billing fields are not checked by
            // the shipping filter.
            shippingPerson = shippingMatch.shippingPerson
            billingPerson = shippingMatch.billingPerson
        } else {
            // Reached only when no shipping match exists; the shipping address then stays null.
            val billingMatch = QueryExecutor.findFirst(applyGroupQuery2(newest, BillingPersonFieldsSpec)) as OrderRealmEntity?
            billingPerson = billingMatch?.billingPerson
            shippingPerson = null
        }
        // Either address may be null here and is passed to PersonInfoMapper.map as is.
        return OrderAddresses(
            orderId,
            PersonInfoMapper.map(shippingPerson),
            PersonInfoMapper.map(billingPerson)
        )
    }

}
