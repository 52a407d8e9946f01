/*
 * Binds the fragment's static refreshCard to one fragment so it can be passed around as a
 * no-argument callback.
 */
package app.variations.callbacks

import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment

class FragmentStartAction(private val fragment: ProductVariationDetailsFragment) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        ProductVariationDetailsFragment.refreshCard(fragment)
    }
}
