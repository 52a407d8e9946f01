/*
 * Repository that loads an order's invoice off the main thread and applies a status change to one
 * order. updateOrderStatus sends the change to the network, reloads the order and stores it
 * locally. It reports any non-cancellation failure as an error string rather than throwing, and it
 * posts a status event on every path that returns.
 */
package app.selectorders.di

import app.orders.OrdersStorage
import app.orders.model.OrderInvoice
import com.ecwid.android.data.orders.api.network.OrdersNetworkApi
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import com.ecwid.android.data.orders.objects.Order
import invoice.FetchInvoiceAction
import invoice.InvoiceRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orderevents.OrderFulfillmentStatusUpdated
import orderevents.OrderPaymentStatusUpdated
import orderstatus.StatusType

class SelectOrdersRepository(
    private val localSource: InvoiceRepository,
    private val networkApi: OrdersNetworkApi,
    private val orderMapper: OrdersStorage,
) {

    /**
     * FetchInvoiceAction, built with localSource and orderId, is the block run on Dispatchers.IO,
     * so that action produces the result, null included.
     */
    suspend fun fetchOrderProgress(orderId: String): OrderInvoice? {
        return withContext(Dispatchers.IO, FetchInvoiceAction(localSource, orderId))
    }

    suspend fun updateOrderStatus(
        orderId: String,
        order: UpdateOrder,
        statusType: StatusType,
    ): SelectOrdersListStatusData {
        // Stays null unless a step below throws, and it alone decides isSuccess in the returned
        // data.
        var errorName: String? = null

        // Update, reload, then local replace; the first exception stops the rest, and unless it is a
        // cancellation, its toString becomes errorName instead of propagating.
        try {
            networkApi.updateOrderSuspend(orderId, order)
            val updatedOrder = networkApi.loadOrder(orderId)
            orderMapper.insertOrReplace(updatedOrder)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorName = e.toString()
        }

        // The when picks the event class by status type, and each event carries only a new Order
        // built from orderId.
        val eventBusEvent = when (statusType) {
            StatusType.PAYMENT_STATUS -> OrderPaymentStatusUpdated(Order(orderId))
            StatusType.FULFILLMENT_STATUS -> OrderFulfillmentStatusUpdated(Order(orderId))
        }

        // Reached on both success and failure, since ordinary exceptions were caught above, so
        // listeners are told even when the update failed.
        um0.c_2.b().e(eventBusEvent)

        return SelectOrdersListStatusData(
            orderId = orderId,
            isSuccess = errorName == null,
            errorName = errorName
        )
    }
}
