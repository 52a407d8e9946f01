/*
 * Handles a new price value. When y6_2.d returns true for it and the product's wholesale price
 * (zero when missing), the value becomes editedCostPrice and the presenter is reset. Otherwise
 * editedCostPrice is cleared. With no pricing state, the writes are skipped.
 */
package app.pricing2

import com.ecwid.android.ui.product.pricing.ProductPricingFragment
import com.google.android.gms.internal.measurement.y6_2
import app.core2.toDoubleOrZero

class CompareToPriceChangeHandler(private val fragment: ProductPricingFragment) : (Double) -> Unit {
    override fun invoke(doubleValue: Double) {
        val receiver = fragment.pricingPresenter
        val newPrice = doubleValue

        if (y6_2.d(newPrice, receiver.pricingState?.product?.wholesalePrice.toDoubleOrZero())) {
            receiver.pricingState?.editedCostPrice = doubleValue
            receiver.reset()
        } else {
            receiver.pricingState?.editedCostPrice = null
        }
    }
}
