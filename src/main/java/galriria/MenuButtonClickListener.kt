package galriria

import android.view.View
import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import order.editor.CheckoutEvent

/**
 * The toolbar's primary button, shown instead of the footer while the keyboard is open: like the footer's create or
 * save button, it saves an order that has an id and places a new one.
 */
internal class MenuButtonClickListener(private val fragment: OrderEditorFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val event = if (fragment.currentState?.hasOrderId == true) CheckoutEvent.SaveOrderClicked else CheckoutEvent.PlaceOrderClicked
        fragment.actionDispatcher.onAction(event)
    }
}
