/*
 * Binds one fragment into a no-argument callback; each invocation calls saveProduct on that
 * fragment.
 */
package app.productdisplay

import com.ecwid.android.features.products.display.view.ProductDisplayFragment

/** Function reference to [ProductDisplayFragment.saveProduct]. */
class SaveProductReference(
    private val receiver: ProductDisplayFragment
) : () -> Unit {
    override fun invoke() {
        receiver.saveProduct()
    }
}
