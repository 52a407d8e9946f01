/*
 * Calls z0_2.a with the fragment's activity, skipped when there is none, then hides the keyboard.
 * Both arguments are ignored.
 */
package galriria

import android.view.KeyEvent
import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import app.ui.window.KeyboardUtils

internal class EditorKeyActionReference(private val receiver: OrderEditorFragment) : Function2<Int?, KeyEvent?, Unit> {
    override fun invoke(keyCode: Int?, event: KeyEvent?) {
        receiver.activity?.let { z0_2.a(it) }
        KeyboardUtils.hideKeyboard(receiver)
    }
}
