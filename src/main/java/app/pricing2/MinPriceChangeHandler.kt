/*
 * Stores a new value as editedPrice when y6_2.d returns true for it and the product's price (zero
 * when missing), and clears editedPrice otherwise; no reset follows.
 */
package app.pricing2

import com.ecwid.android.ui.product.pricing.ProductPricingFragment
import com.google.android.gms.internal.measurement.y6_2
import app.core2.toDoubleOrZero

class MinPriceChangeHandler(private val fragment: ProductPricingFragment) : (Double) -> Unit {
    override fun invoke(doubleValue: Double) {
        val receiver = fragment.pricingPresenter
        val newPrice = doubleValue

        if (y6_2.d(newPrice, receiver.pricingState?.product?.price.toDoubleOrZero())) {
            receiver.pricingState?.editedPrice = doubleValue
        } else {
            receiver.pricingState?.editedPrice = null
        }
    }
}
