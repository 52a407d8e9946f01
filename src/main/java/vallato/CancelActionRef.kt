/*
 * Cancels an order item edit through the presenter. It logs "cancel" and resets, then clears the
 * session in creation mode; otherwise it posts the cached item for the fragment's result key.
 */
package vallato

import cache.CacheRegistry
import app.orderitem.ui.OrderItemPresenter
import app.orderitem.ui.SessionInitializer as OrderItemRouter
import app.orders4.OrdersModel as OptionUpdater

class CancelActionRef(val receiver: OrderItemPresenter): Function0<Unit> {
    /**
     * Return the value of calling this function.
     */
    override fun invoke(): Unit {
        // With no fragment attached, nothing is logged or reset.
        val fragment = receiver.fragment ?: return
        receiver.screenTracker.log("cancel")
        receiver.reset()
        when (fragment.isCreationMode) {
            true -> OrderItemRouter.clearSession()
            else -> {
                // The fragment is read again after reset; a null fragment or result key skips both
                // outcomes.
                receiver.fragment?.resultKey?.let { key ->
                    val cachedItem = CacheRegistry.obtain(key).orderItem
                    if (cachedItem == null) {
                        OrderItemRouter.clearSession()
                    } else {
                        OptionUpdater.post(cachedItem)
                    }
                }
            }
        }
    }
}
