/*
 * Handles a customer tap: it first hides the keyboard. If the customer info swipe layout is open,
 * it calls the layout's c(true, true); otherwise it dispatches CustomerClicked. The customer
 * argument is not used.
 */
package galriria

import com.daimajia.swipe.SwipeLayout
import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import app.contacts.Customer
import order.editor.CheckoutEvent
import app.ui.window.KeyboardUtils

internal class SwipeStatusToggler(private val fragment: OrderEditorFragment) : Function1<Customer, Unit> {
    override fun invoke(customer: Customer) {
        with(fragment) {
            KeyboardUtils.hideKeyboard(fragment)
            val isAlreadyOpen = getCustomerInfoContainer()?.openStatus == SwipeLayout.Status.Open

            if (isAlreadyOpen) {
                getCustomerInfoContainer()?.c(true, true)
            } else {
                actionDispatcher.onAction(CheckoutEvent.CustomerClicked)
            }
        }
    }
}
