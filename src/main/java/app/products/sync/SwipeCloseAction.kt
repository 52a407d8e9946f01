package app.products.sync

import products.list.callbacks.ProductsListPresenter

/**
 * A closed swipe menu shows the rows as they are now: the presenter's product list is updated (as the categories
 * list does on the same event).
 */
class SwipeCloseAction(private val receiver: ProductsListPresenter) : () -> Unit {

    override fun invoke() {
        receiver.productsCache?.scheduleUpdate()
    }

}
