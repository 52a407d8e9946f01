/*
 * Nulls the price, lowest price and compare-to price edits but leaves editedCostPrice as it is,
 * then calls refreshViews(true) followed by dismissInput.
 */
package app.pricing2

import com.ecwid.android.ui.product.pricing.ProductPricingFragment

// Clears the edited prices and refreshes the views.
class ResetPricingFieldsAction(private val fragment: ProductPricingFragment) : () -> Unit {
    override fun invoke() {
        val p = fragment.pricingPresenter
        p.pricingState?.editedPrice = null
        p.pricingState?.editedLowestPrice = null
        p.pricingState?.editedCompareToPrice = null
        p.refreshViews(true)
        p.dismissInput()
    }
}
