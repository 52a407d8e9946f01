/*
 * Runs the adapter's clear callback when a product row reports CLOSED; every other swipe state is
 * ignored.
 */
package app.actions

import com.ecwid.android.data.products.objects.Product
import productlist.ProductHolder

class SwipeStateHandler(private val receiver: CategoryProductAdapter) : (Product, ProductHolder.SwipeState) -> Unit {

    override fun invoke(product: Product, state: ProductHolder.SwipeState) {
        when (state) {
            ProductHolder.SwipeState.CLOSED -> receiver.clearCallback?.invoke()
            else -> {}
        }
    }
}
