/*
 * Dialog click listener that acts on either a product display fragment or a plain function,
 * depending on which constructor built it; the dialog and button index are ignored.
 */
package app.productdisplay

import android.content.DialogInterface
import app.feedback.ClearDeliveryReducer
import app.ui.window.KeyboardUtils
import com.ecwid.android.features.products.display.view.ProductDisplayFragment

class DialogClickListener: DialogInterface.OnClickListener {

    /**
     * Set by the constructor: 0 means the target is the fragment, 1 means a function.
     */
    private val kind: Int
    private val target: Any

    constructor(target: Function0<Unit>) {
        this.kind = 1
        this.target = target
    }

    constructor(target: ProductDisplayFragment) {
        this.kind = 0
        this.target = target
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {

        when (this.kind) {
            // Hides the card editor and the keyboard, then clears the delivery state through the
            // fragment's view model.
            0 -> {

                val fragment = this.target as ProductDisplayFragment

                fragment.cardWidget.hideEditor()
                KeyboardUtils.hideKeyboard(fragment)
                fragment.viewModel.updateState(ClearDeliveryReducer)
            }
            else -> {
                val action = this.target as Function0<*>

                action.invoke()
            }
        }
    }

}
