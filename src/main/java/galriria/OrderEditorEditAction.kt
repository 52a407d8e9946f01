/*
 * No-argument callback that sends CheckoutEvent.EditClicked to the fragment's action dispatcher
 * each time it is invoked.
 */
package galriria

import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import order.editor.CheckoutEvent

class OrderEditorEditAction(
    private val fragment: OrderEditorFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.actionDispatcher.onAction(CheckoutEvent.EditClicked)
    }
}
