/*
 * Sends CheckoutEvent.DismissClicked to the fragment's action dispatcher, then hides the keyboard,
 * so the event is dispatched before the keyboard goes away.
 */
package galriria

import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import app.ui.window.KeyboardUtils
import order.editor.CheckoutEvent

class OrderEditorDismissAction(
    private val fragment: OrderEditorFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.actionDispatcher.onAction(CheckoutEvent.DismissClicked)
        KeyboardUtils.hideKeyboard(fragment)
    }
}
