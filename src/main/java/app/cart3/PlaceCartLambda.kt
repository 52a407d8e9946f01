/*
 * Places a cart through the API and stores the returned order id on the stored cart. It then loads
 * and stores that order, and returns both as an AbandonedCartPlaced event. Blocking calls and
 * Thread.sleep block the calling thread.
 */
package app.cart3

import app.cart2.AbandonedCartPlaced
import app.core2.CallExecutor
import app.realm2.LegacyRealm
import app.stats.UpsertCartsBatchLambda
import com.ecwid.android.data.adandonedcarts.api.storage.entities.AbandonedOrderRealmEntity

internal class PlaceCartLambda(
    private val repository: CartRepository,
    private val cartId: String,
) : () -> AbandonedCartPlaced {
    override fun invoke(): AbandonedCartPlaced {
        repository.apply {

            // A null order id becomes "0", which is then used for both the cart update and the
            // order load.
            val orderId = CallExecutor.execute {
                abandonedCartsApi.api.placeCart(cartId)
            }.id
                ?: "0"

            // Timing starts after the place call, so the floor covers only the storage and order
            // steps.
            val start = System.currentTimeMillis()
            val storage = cartStorage

            val storedCart = storage.findCart(cartId)
            // A cart that is not in storage gets no local update, but the order is still loaded.
            if (storedCart.isPresent) {
                val salvagedCart = storedCart.get().copy(recoveredPublicUid = orderId)
                LegacyRealm.writeUserRealm(UpsertCartsBatchLambda(listOf(salvagedCart), storage))

                val cart = AbandonedOrderRealmEntity(salvagedCart)
                storage.log.debug("insertOrReplace($cart)")
            }

            val order = ordersApi.loadOrderBlocking(orderId)
            orderStorage.insertOrReplaceSingle(order)

            // Let the whole operation take at least minSyncDuration
            val elapsed = System.currentTimeMillis() - start
            // For example, if the work took 500 ms the thread sleeps 1500 ms, and at 2000 ms or
            // more it does not sleep at all.
            val delta = CartRepository.minSyncDuration.inWholeMilliseconds - elapsed
            if (delta > 0) Thread.sleep(delta)

            return AbandonedCartPlaced(cartId, order)
        }
    }
}
