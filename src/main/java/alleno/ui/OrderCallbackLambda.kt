/*
 * Ignores the string it receives and passes its order to the holder's callback, when one is set.
 */
package alleno.ui

import com.ecwid.android.data.orders.objects.Order

class OrderCallbackLambda(
    private val holder: OrderCallbackHolder,
    private val order: Order,
) : (String) -> Unit {
    override fun invoke(txId: String) {
        holder.callback?.invoke(order)
    }
}
