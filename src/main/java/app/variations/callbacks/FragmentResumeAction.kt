/*
 * Exposes the fragment's static refreshCard as a no-argument callback bound to the fragment given
 * at construction.
 */
package app.variations.callbacks

import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment

class FragmentResumeAction(private val fragment: ProductVariationDetailsFragment) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        ProductVariationDetailsFragment.refreshCard(fragment)
    }
}
