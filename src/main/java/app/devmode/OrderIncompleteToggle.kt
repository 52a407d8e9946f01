/*
 * Switches the latest order's payment status between Incomplete and its server state for dev
 * testing, and returns a message describing the change. The latest order is read through
 * LegacyRealm, and the new version is written back with insertOrReplaceSingle.
 */
package app.devmode

import app.orders.LatestOrderLambda
import app.orders.OrdersStorage
import app.realm2.LegacyRealm
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.ui.devmode.DevModeFragment

internal class OrderIncompleteToggle(
    private val fragment: DevModeFragment
) : () -> String {

    override fun invoke(): String {
        val storage: OrdersStorage = fragment.analyticsService
        val toggledOrderId: String? = (LegacyRealm.readUserRealm(
            block = LatestOrderLambda(storage)
        ) as Order?)?.let { order ->
            val isIncomplete: Boolean = order.paymentStatus == PaymentStatus.Incomplete
            val id: String = order.orderId
            if (isIncomplete) {
                // Resetting replaces the local copy with a blocking network fetch of the same
                // order, restoring its server-side status.
                val networkOrder: Order = fragment.ordersClient.loadOrderBlocking(id)
                storage.insertOrReplaceSingle(networkOrder)
                "Order $id reset"
            } else {
                val conflictResult: Order = storage.getDetails(id).order
                // Marking incomplete copies the stored detailed order, changing only
                // paymentStatus.
                val toggledOrder: Order = conflictResult.copy(
                    paymentStatus = PaymentStatus.Incomplete
                )
                storage.insertOrReplaceSingle(toggledOrder)
                "Order $id is INCOMPLETE now"
            }
        }
        // Returns an empty string when there is no latest order.
        return toggledOrderId.orEmpty()
    }
}
