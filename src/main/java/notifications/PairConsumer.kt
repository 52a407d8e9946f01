/*
 * Adapts an OrderPushCheckLambda to take one Pair, passing its Boolean and nullable Order
 * separately.
 */
package notifications

import app.config.OrderPushCheckLambda
import com.ecwid.android.data.orders.objects.Order

class PairConsumer(private val handler: OrderPushCheckLambda) : (Pair<Boolean, Order?>) -> Unit {

    override fun invoke(pair: Pair<Boolean, Order?>) {
        handler.invoke(pair.first, pair.second)
    }


}
