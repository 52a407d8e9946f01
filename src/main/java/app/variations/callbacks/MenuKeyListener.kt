/*
 * Adapts a key callback by passing its possibly null code and the stored fragment to the
 * fragment's static onResultCode.
 */
package app.variations.callbacks

import android.view.KeyEvent
import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment

class MenuKeyListener(private val fragment: ProductVariationDetailsFragment) : kotlin.jvm.functions.Function2<Int?, KeyEvent?, Unit> {
    override fun invoke(code: Int?, event: KeyEvent?) {
        ProductVariationDetailsFragment.onResultCode(fragment, code)
    }
}
