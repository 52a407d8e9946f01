/*
 * Stores a new value as editedLowestPrice when y6_2.d returns true for it and the product's sale
 * price (zero when missing), and clears it otherwise; no reset follows.
 */
package app.pricing2

import com.ecwid.android.ui.product.pricing.ProductPricingFragment
import com.google.android.gms.internal.measurement.y6_2
import app.core2.toDoubleOrZero

class TargetPriceChangeHandler(private val fragment: ProductPricingFragment) : (Double) -> Unit {
    override fun invoke(doubleValue: Double) {
        val receiver = fragment.pricingPresenter
        val newPrice = doubleValue

        if (y6_2.d(newPrice, receiver.pricingState?.product?.salePrice.toDoubleOrZero())) {
            receiver.pricingState?.editedLowestPrice = doubleValue
        } else {
            receiver.pricingState?.editedLowestPrice = null
        }
    }
}
