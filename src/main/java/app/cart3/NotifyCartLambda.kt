package app.cart3

import ralrelio.SyncCallback
import app.cart2.AbandonedCartHiddenEvent as AbandonedCartSelected

internal class NotifyCartLambda(
    private val target: SyncCallback,
    private val cartId: String,
) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored, and the hidden event is always sent.
     */
    override fun invoke(unit: Boolean) {
        val cartSelected = AbandonedCartSelected(cartId)
        target.onResult(cartSelected)
    }
}
