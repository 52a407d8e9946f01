/*
 * Each invocation calls the fragment's static refreshCard with the fragment stored at
 * construction, taking no input of its own.
 */
package app.variations.callbacks

import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment

class FragmentDismissAction(private val fragment: ProductVariationDetailsFragment) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        ProductVariationDetailsFragment.refreshCard(fragment)
    }
}
