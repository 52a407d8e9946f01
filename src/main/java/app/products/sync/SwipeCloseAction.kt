package app.products.sync

import products.list.callbacks.ProductsListPresenter

/**
 * Delegates closing the open swipe to the presenter's repository.
 */
class SwipeCloseAction(private val receiver: ProductsListPresenter) : () -> Unit {

    override fun invoke() {
        receiver.repository.closeSwipe()
    }

}
