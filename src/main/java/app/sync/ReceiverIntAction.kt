/*
 * Adapts an Int callback by forwarding the value to the presenter's shareImage.
 */
package app.sync

import app.product.share.ProductSharePresenter

internal class ReceiverIntAction(
    private val receiver: ProductSharePresenter,
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        receiver.shareImage(p1)
    }
}
