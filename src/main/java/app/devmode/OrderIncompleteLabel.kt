/*
 * Builds the dev mode label for the incomplete-payment toggle. It reads the latest order through
 * LegacyRealm and names the action OrderIncompleteToggle would take.
 */
package app.devmode

import app.orders.LatestOrderLambda
import app.orders.OrdersStorage
import app.realm2.LegacyRealm
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.ui.devmode.DevModeFragment

internal class OrderIncompleteLabel(
    private val fragment: DevModeFragment
) : () -> String {

    override fun invoke(): String {
        val storage: OrdersStorage = fragment.analyticsService
        val toggledOrderId: String? = (LegacyRealm.readUserRealm(
            block = LatestOrderLambda(storage)
        ) as Order?)?.let { order ->
            val isIncomplete: Boolean = order.paymentStatus == PaymentStatus.Incomplete
            // An order already Incomplete is offered a reset; any other status is offered the
            // switch to Incomplete.
            if (isIncomplete) {
                "Reset order #${order.orderId}"
            } else {
                "Make order #${order.orderId} incomplete"
            }
        }
        // Without a latest order the label is empty.
        return toggledOrderId.orEmpty()
    }
}
