/*
 * Key callback bound to the product display fragment: whatever key code or event arrives, it runs
 * the editor done handling; the receiver is cast when constructed.
 */
package app.productdisplay

import android.view.KeyEvent
import com.ecwid.android.features.products.display.view.ProductDisplayFragment

class MenuKeyReference(receiver: Any): (Int, KeyEvent) -> Unit {

    private val receiver: ProductDisplayFragment

    init {
        this.receiver = receiver as ProductDisplayFragment
    }

    override fun invoke(keyCode: Int, keyEvent: KeyEvent) {
        this.receiver.onEditorDoneClick()
    }

}
