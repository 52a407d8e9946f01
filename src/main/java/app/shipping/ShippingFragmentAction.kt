/*
 * Runs the fragment's layout setup when invoked, with no arguments or result.
 */
package app.shipping

import com.ecwid.android.ui.product.shipping.ProductShippingFragment

class ShippingFragmentAction(private val fragment: ProductShippingFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.setupLayout()
    }
}
