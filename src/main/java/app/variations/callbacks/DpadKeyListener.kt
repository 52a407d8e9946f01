/*
 * Routes each key callback to the fragment's static onResultCode, passing the stored fragment and
 * the raw, possibly null, code.
 */
package app.variations.callbacks

import android.view.KeyEvent
import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment

class DpadKeyListener(private val fragment: ProductVariationDetailsFragment) : kotlin.jvm.functions.Function2<Int?, KeyEvent?, Unit> {
    override fun invoke(code: Int?, event: KeyEvent?) {
        ProductVariationDetailsFragment.onResultCode(fragment, code)
    }
}
