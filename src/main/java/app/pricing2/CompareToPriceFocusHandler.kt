/*
 * On focus gain, runs OpenEditModeAction for the fragment's presenter; the action is built on
 * every call, even on focus loss.
 */
package app.pricing2

import com.ecwid.android.ui.product.pricing.ProductPricingFragment

class CompareToPriceFocusHandler(private val fragment: ProductPricingFragment) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        val focusGainAction = OpenEditModeAction(fragment.pricingPresenter)
        if (booleanValue) {
            focusGainAction.invoke()
        }
    }
}
