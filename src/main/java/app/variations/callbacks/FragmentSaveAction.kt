/*
 * Saves through the fragment's view model first, then reports to stock analytics that a variation
 * popup closed, with the flag set to true.
 */
package app.variations.callbacks

import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment
import stock.StockAnalytics

class FragmentSaveAction(private val fragment: ProductVariationDetailsFragment) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.save()
        fragment.viewModel.stockAnalytics.reportPopupClosed(StockAnalytics.ProductKind.VARIATION, true)
    }
}
