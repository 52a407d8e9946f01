/*
 * Wraps a no-argument action as a function object. The fragment constructor builds one that hides
 * the keyboard for editBrand and then shows the card's editor.
 */
package app.pricing

import app.keyboard.KeyboardUtils
import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment

internal class ScanViewAction(private val func: () -> Unit) : (() -> Unit) {

    constructor(fragment: ProductAttributesFragment) : this({
        KeyboardUtils.hideKeyboard(fragment.editBrand)
        // card is read only when the action runs, and a null card at that moment throws.
        fragment.card!!.showEditor()
    })

    override fun invoke() = func()
}
