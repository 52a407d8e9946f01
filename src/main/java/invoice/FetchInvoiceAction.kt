/*
 * Loads an order's invoice on demand: it runs an InvoiceCallable for the order through
 * CallExecutor and wraps the returned invoice in an OrderInvoice.
 */
package invoice

import calls.InvoiceCallable
import com.ecwid.android.data.orders.api.network.objects.OrderInvoiceResponse
import app.core2.CallExecutor
import kotlinx.coroutines.CoroutineScope
import app.orders.model.OrderInvoice

class FetchInvoiceAction(
    private val repository: InvoiceRepository,
    private val orderId: String
) : suspend (CoroutineScope) -> OrderInvoice {
    override suspend fun invoke(scope: CoroutineScope): OrderInvoice {
        val orderInvoiceResponse =
            CallExecutor.executeLazily(InvoiceCallable(1, repository, orderId)) as OrderInvoiceResponse?

        return OrderInvoice(orderInvoiceResponse!!.invoice)
    }
}
