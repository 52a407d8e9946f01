/*
 * Forwards the editor action id, even a null one, to the fragment's handleEditorAction; the key
 * event is ignored.
 */
package app.pricing2

import android.view.KeyEvent
import com.ecwid.android.ui.product.pricing.ProductPricingFragment

class QuantityEditorActionRef(private val receiver: ProductPricingFragment) :
    (Int?, KeyEvent?) -> Unit {
    override fun invoke(actionId: Int?, event: KeyEvent?) {
        receiver.handleEditorAction(actionId)
    }
}
