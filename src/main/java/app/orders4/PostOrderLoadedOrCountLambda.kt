/*
 * Mode picks the job: mode 0 posts an OrderLoadedEvent for the captured order id and invoice,
 * resets listsInitialized and returns Unit. Any other mode counts products with a user-realm query
 * over the captured ProductStorage and returns an IntResult.
 */
package app.orders4

import orderevents.OrderLoadedEvent
import app.orders.model.OrderInvoice
import app.product.model.IntResult
import app.products.query.CountEnabledLimitedProducts
import app.products.query.ProductStorage
import app.realm2.LegacyRealm

class PostOrderLoadedOrCountLambda(private val captured: Any, val mode: Int) : (Any?) -> Any {

    override operator fun invoke(v: Any?): Any {
        when (mode) {
            0 -> {
                val invoice = v as OrderInvoice
                OrdersModel.post(OrderLoadedEvent(orderId = captured as String, invoice = invoice))
                OrdersModel.listsInitialized.set(false)
                return Unit
            }
            else -> {
                val storage = captured as ProductStorage
                // The query result comes back untyped and is narrowed through Number to an Int.
                val count = (LegacyRealm.readUserRealm(CountEnabledLimitedProducts(storage)) as Number).toInt()
                return IntResult(count = count)
            }
        }
    }
}
