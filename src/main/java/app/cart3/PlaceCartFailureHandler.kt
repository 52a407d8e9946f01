package app.cart3

import app.cart2.RalreLioPlaceError

internal class PlaceCartFailureHandler(
    private val handler: (RalreLioPlaceError) -> Unit,
    private val cartId: String,
) : (Throwable) -> Unit {
    /**
     * The Throwable is dropped, and only the cart id reaches the handler.
     */
    override fun invoke(error: Throwable) {
        RalreLioPlaceError(cartId = cartId)
            .let { cause ->
                handler(cause)
            }
    }
}
