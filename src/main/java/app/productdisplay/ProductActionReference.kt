/*
 * No-argument callback chosen by kind: 0 cancels the product display fragment's editor, and any
 * other value hides the keyboard for the receiver fragment. The receiver is cast only when the
 * callback is invoked.
 */
package app.productdisplay

import androidx.fragment.app.Fragment
import app.ui.window.KeyboardUtils
import com.ecwid.android.features.products.display.view.ProductDisplayFragment

class ProductActionReference(private val receiver: Any, private val kind: Int): () -> Unit {

    override fun invoke() {

        when (this.kind) {
            0 -> (this.receiver as ProductDisplayFragment).onEditorCancelClick()
            else -> {
                KeyboardUtils.hideKeyboard(this.receiver as Fragment)
            }
        }
    }

}
