/*
 * No-argument callback that sends CheckoutEvent.CancelClicked to the fragment's action dispatcher
 * each time it is invoked.
 */
package galriria

import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import order.editor.CheckoutEvent

class OrderEditorCancelAction(
    private val fragment: OrderEditorFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.actionDispatcher.onAction(CheckoutEvent.CancelClicked)
    }
}
