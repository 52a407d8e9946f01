/*
 * Callback that runs one of two fragment actions, chosen by an integer kind: laying out the
 * customer creation screen, or reporting a variation stock popup as closed.
 */
package app.ui.actions

import com.ecwid.android.customers.creation.view.CustomerCreationFragment
import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import stock.StockAnalytics

class FragmentCallAction(
    private val target: BaseViewBindingFragmentTemplate<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kind 0 requires a CustomerCreationFragment and any other value requires a
        // ProductVariationDetailsFragment; a mismatched target throws ClassCastException at the
        // cast.
        when (kind) {
            0 -> (target as CustomerCreationFragment).setupLayout()
            else -> (target as ProductVariationDetailsFragment).viewModel.stockAnalytics
                .reportPopupClosed(StockAnalytics.ProductKind.VARIATION, false)
        }
    }
}
