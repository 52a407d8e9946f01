/*
 * Turns a failure into an AbandonedCartPlaceError for this cart and passes it on.
 */
package app.cart3

import app.cart2.AbandonedCartPlaceError

internal class PlaceCartFailureHandler(
    private val handler: (AbandonedCartPlaceError) -> Unit,
    private val cartId: String,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The throwable itself is not forwarded.
        AbandonedCartPlaceError(cartId = cartId)
            .let { cause ->
                handler(cause)
            }
    }
}
