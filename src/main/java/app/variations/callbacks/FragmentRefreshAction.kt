/*
 * Wraps the fragment's static refreshCard as a no-argument function, applying it to the fragment
 * passed to the constructor.
 */
package app.variations.callbacks

import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment

class FragmentRefreshAction(private val fragment: ProductVariationDetailsFragment) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        ProductVariationDetailsFragment.refreshCard(fragment)
    }
}
