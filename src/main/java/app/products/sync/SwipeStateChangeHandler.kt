/*
 * Tracks the swipe menu for the adapter: OPEN sets isSwipeOpen so a later resetSwipe acts, CLOSED
 * runs the adapter's onSwipeClose callback, and any other state is ignored.
 */
package app.products.sync

import com.ecwid.android.data.products.objects.Product

class SwipeStateChangeHandler(private val receiver: ProductsListAdapter) : (Product, ProductViewHolder.SwipeState) -> Unit {

    override fun invoke(product: Product, state: ProductViewHolder.SwipeState) {
        when (state) {
            ProductViewHolder.SwipeState.OPEN -> {
                receiver.isSwipeOpen = true
            }
            ProductViewHolder.SwipeState.CLOSED -> {
                receiver.onSwipeClose?.invoke()
            }
            else -> {
            }
        }
    }

}
