package wholesale

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.ecwid.android.ui.product.pricing.wholesaleprices.price.view.WholesalePriceDetailsFragment

/** The editor's cancel button of the wholesale price screen: drops the edits and closes the screen. */
class WholesalePriceCancelListener(private val fragment: WholesalePriceDetailsFragment) : () -> Unit {
    override fun invoke() = fragment.presenter.cancelEditing()
}

/** The keyboard's Done key in a wholesale price field ends the editing as the editor's Done button does. */
class WholesalePriceEditorActionListener(private val fragment: WholesalePriceDetailsFragment) : (Int, KeyEvent?) -> Unit {
    override fun invoke(actionId: Int, event: KeyEvent?) {
        if (actionId == EditorInfo.IME_ACTION_DONE) fragment.handleBackPressed()
    }
}
