package app.cart3

import app.cart2.RalreLioPlaced

internal class PlaceCartSuccessHandler(
    private val handler: (RalreLioPlaced) -> Unit,
    private val repository: CartRepository,
) : (RalreLioPlaced) -> Unit {
    override fun invoke(event: RalreLioPlaced) {
        // The handler runs first, so if it throws, the success line is not logged.
        handler(event)
        repository.log.info("Place cart success")
    }
}
