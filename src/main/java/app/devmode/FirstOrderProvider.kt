/*
 * Callback that queries stored orders for a one-entry first page with no request or search filter,
 * and returns that single order.
 */
package app.devmode

import app.orders.OrdersQueryLambda
import app.orders.OrdersStorage
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.devmode.DevModeFragment

internal class FirstOrderProvider(
    private val fragment: DevModeFragment
) : () -> Order {

    override fun invoke(): Order {
        val storage: OrdersStorage = fragment.analyticsService
        val page = storage.queryOrdersPage(
            request = null,
            search = null,
            pageIndex = 0,
            pageSize = 1,
            queryFor = OrdersQueryLambda()
        )
        // first() throws NoSuchElementException when the page holds no orders.
        return page.orders.first()
    }
}
