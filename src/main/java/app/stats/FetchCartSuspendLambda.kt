/*
 * Suspendable lookup of one cart by id through AbandonedCartsStorage.findCart, which turns the
 * Optional result into a nullable AbandonedCart.
 */
package app.stats

import app.prilera.AbandonedCart
import app.prilera.AbandonedCartMapper
import com.ecwid.android.data.adandonedcarts.api.storage.entities.AbandonedOrderRealmEntity
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.CoroutineScope

class FetchCartSuspendLambda(private val storage: AbandonedCartsStorage, private val cartId: String) :
    suspend (CoroutineScope) -> AbandonedCart? {
    override suspend fun invoke(scope: CoroutineScope): AbandonedCart? {
        // getOrNull maps an empty Optional to null, so both a missing record and a default-looking
        // one reach the null return below.
        val cart = storage.findCart(cartId).getOrNull()
        // a cart equal to the one built from an empty entity counts as missing
        if (cart == null || cart == AbandonedCartMapper.toCart(AbandonedOrderRealmEntity())) {
            return null
        }
        return cart
    }
}
