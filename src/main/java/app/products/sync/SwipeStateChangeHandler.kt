package app.products.sync

import com.ecwid.android.data.products.objects.Product

/**
 * OPEN sets isSwipeOpen so resetSwipe will act. CLOSED only calls onSwipeClose, and all other
 * states are ignored.
 */
class SwipeStateChangeHandler(private val receiver: ProductsListAdapter) : (Product, ProductHolder.SwipeState) -> Unit {

    override fun invoke(product: Product, state: ProductHolder.SwipeState) {
        when (state) {
            ProductHolder.SwipeState.OPEN -> {
                receiver.isSwipeOpen = true
            }
            ProductHolder.SwipeState.CLOSED -> {
                receiver.onSwipeClose?.invoke()
            }
            else -> {
            }
        }
    }

}
