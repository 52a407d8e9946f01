/*
 * Reports whether the cart storage holds a real cart for cartId. An empty lookup gives false.
 */
package app.cart3

import app.prilera.AbandonedCart
import app.prilera.AbandonedCartMapper
import com.ecwid.android.data.adandonedcarts.api.storage.entities.AbandonedOrderRealmEntity
import kotlin.jvm.optionals.getOrNull

internal class CartExistsCheck(
    private val repository: CartRepository,
    private val cartId: String,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // findCart yields an Optional, and getOrNull turns an empty one into null.
        val cart: AbandonedCart? = repository.cartStorage
            .findCart(cartId)
            .getOrNull()

        // A cart equal to one mapped from an empty entity counts as missing
        val cartAvailable = cart != null
                && cart != AbandonedCartMapper.fromEntity(AbandonedOrderRealmEntity())

        return cartAvailable
    }
}
