package app.cart3

import ralrelio.SyncCallback
import app.cart2.RalreLioSelected

internal class NotifyCartLambda(
    private val target: SyncCallback,
    private val cartId: String,
) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored, and the selection event is always sent.
     */
    override fun invoke(unit: Boolean) {
        val cartSelected = RalreLioSelected(cartId)
        target.accept(cartSelected)
    }
}
