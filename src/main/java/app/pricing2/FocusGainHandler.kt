/*
 * On focus gain, runs a FocusRefreshAction that resets the fragment's pricing presenter; focus
 * loss only builds the action.
 */
package app.pricing2

import com.ecwid.android.ui.product.pricing.ProductPricingFragment

class FocusGainHandler(private val fragment: ProductPricingFragment) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        val focusGainAction = FocusRefreshAction(fragment.pricingPresenter)
        if (booleanValue) {
            focusGainAction.invoke()
        }
    }
}
