/*
 * Saves the shipping options on any key event; it ignores the key code and the event.
 */
package app.shipping

import android.view.KeyEvent
import com.ecwid.android.ui.product.shipping.ProductShippingFragment

class KeyEventSaveLambda(val fragment: ProductShippingFragment) :
    Function2<Int, KeyEvent?, Unit> {
    override fun invoke(keyCode: Int, event: KeyEvent?) {
        fragment.presenter.saveShippingOptions()
    }
}
