/*
 * Hides a cart by sending the API's hiddenBody update for cartId. If storage then holds the cart,
 * a copy is written back through a batch upsert. The storage step runs only after the update call
 * returns. The method returns true once it reaches its end.
 */
package app.cart3

import app.core2.CallExecutor
import app.realm2.LegacyRealm
import app.stats.UpsertCartsBatchLambda
import com.ecwid.android.data.adandonedcarts.api.storage.entities.AbandonedOrderRealmEntity

internal class SaveCartLambda(
    private val repository: CartRepository,
    private val cartId: String,
) : () -> Boolean {
    override fun invoke(): Boolean {

        repository.apply {

            CallExecutor.execute {
                abandonedCartsApi.api.updateCart(cartId, abandonedCartsApi.hiddenBody)
            }

            val storage = cartStorage
            val storedCart = storage.findCart(cartId)
            // A cart missing from storage stays missing; nothing new is inserted.
            if (storedCart.isPresent) {
                // The stored cart is marked hidden and written back as a batch of one.
                val salvagedCart = storedCart.get().copy(hidden = true)
                LegacyRealm.writeUserRealm(UpsertCartsBatchLambda(listOf(salvagedCart), storage))

                // The entity is built only to appear in the debug log.
                val cart = AbandonedOrderRealmEntity(salvagedCart)
                storage.log.debug("insertOrReplace($cart)")
            }

            return true
        }
    }
}
