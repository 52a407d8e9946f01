package app.cart3

import app.cart2.AbandonedCartPlaced

/**
 * Passes the event to the handler first and then logs success. If the handler throws, nothing is
 * logged.
 */
internal class PlaceCartSuccessHandler(
    private val handler: (AbandonedCartPlaced) -> Unit,
    private val repository: CartRepository,
) : (AbandonedCartPlaced) -> Unit {
    override fun invoke(event: AbandonedCartPlaced) {
        handler(event)
        repository.log.info("Place cart success")
    }
}
