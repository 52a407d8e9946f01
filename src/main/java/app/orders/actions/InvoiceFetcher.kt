/*
 * Looks up the invoice for one order id through the statistics API and returns it wrapped in an
 * OrderInvoice.
 */
package app.orders.actions

import app.core2.CallExecutor
import app.orders.model.OrderInvoice
import calls.InvoiceCallable
import com.ecwid.android.data.orders.api.network.objects.OrderInvoiceResponse

/** Fetches an order invoice and wraps the response's invoice in [OrderInvoice]. */
class InvoiceFetcher(
    private val repository: OrdersRepository,
    private val orderId: String,
) : () -> OrderInvoice {
    override fun invoke(): OrderInvoice {
        val statisticsApi = repository.statisticsApi
        val response: OrderInvoiceResponse = CallExecutor.executeLazily(InvoiceCallable(1, statisticsApi, orderId))
        // The invoice field is taken from the response as is; no other response data reaches the
        // caller.
        return OrderInvoice(response.invoice)
    }
}
