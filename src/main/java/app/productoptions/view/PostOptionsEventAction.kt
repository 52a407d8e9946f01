/*
 * Wraps the fragment's option id in a CartItemId and passes it to e on the object returned by
 * c_2.b().
 */
package app.productoptions.view

import app.cart.CartItemId
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment
import um0.c_2

class PostOptionsEventAction(val fragment: ProductOptionDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        c_2.b()
            .e(
                CartItemId(
                    fragment.getOptionId()
                )
            )
    }
}
