/*
 * Key callback that ignores its key code and event: it passes the fragment's activity to z0_2.a,
 * then hides the keyboard.
 */
package galriria

import android.view.KeyEvent
import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import app.ui.window.KeyboardUtils

class OrderEditorBackKeyFunction(
    private val receiver: OrderEditorFragment,
) : (Int, KeyEvent) -> Unit {
    override fun invoke(keyCode: Int, keyEvent: KeyEvent) {
        // When the fragment has no activity this step is skipped, but the keyboard is still
        // hidden.
        receiver.activity?.let { z0_2.a(it) }
        KeyboardUtils.hideKeyboard(receiver)
    }
}
