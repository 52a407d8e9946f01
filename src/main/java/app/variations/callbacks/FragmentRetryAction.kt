/*
 * Runs the fragment's static refreshCard on the constructor's fragment each time it is invoked; it
 * accepts no input.
 */
package app.variations.callbacks

import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment

class FragmentRetryAction(private val fragment: ProductVariationDetailsFragment) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        ProductVariationDetailsFragment.refreshCard(fragment)
    }
}
