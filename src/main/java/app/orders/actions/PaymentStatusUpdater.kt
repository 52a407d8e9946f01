/*
 * Kind 0 treats the argument as an order id and sends the payload's payment-status JSON name
 * through the orders API. Any other kind treats the argument as an activity and has the router
 * open the payload string as a screen. The target, payload and argument types must match the kind,
 * or the casts throw.
 */
package app.orders.actions

import android.app.Activity
import app.navigation2.StorefrontEffectHandler
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import com.ecwid.android.data.orders.objects.status.PaymentStatus

class PaymentStatusUpdater(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                var orderId: String = p1 as String
                ((target as OrdersRepository).ordersApi).updateOrder(orderId, UpdateOrder(paymentStatus = (payload as PaymentStatus).jsonName()))
            }
            else -> {
                var source: Activity = p1 as Activity
                ((target as StorefrontEffectHandler)).urlHandler.openScreenAnimated(source, payload as String, false)
            }
        }
    }
}
