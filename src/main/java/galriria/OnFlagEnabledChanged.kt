/*
 * Reports a shipping section expand or collapse as ShippingExpandedChanged to the fragment's
 * dispatcher. It hides the keyboard afterwards, in that order.
 */
package galriria

import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import order.editor.CheckoutEvent
import app.ui.window.KeyboardUtils

internal class OnFlagEnabledChanged(private val fragment: OrderEditorFragment) : Function1<Boolean, Unit> {
    override fun invoke(isExpanded: Boolean) {
        with(fragment) {
            actionDispatcher.onAction(CheckoutEvent.ShippingExpandedChanged(isExpanded))
            KeyboardUtils.hideKeyboard(fragment)
        }
    }
}
