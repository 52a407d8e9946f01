package calls

import app.core2.RetrofitHolder
import com.ecwid.android.data.orders.api.network.objects.OrderInvoiceResponse
import invoice.InvoiceApi
import invoice.InvoiceRepository
import retrofit2.Call

/**
 * Makes the request for an order's invoice, read by the invoice converter. [kind] 1, the one that callers pass, asks
 * for the invoice of [orderId]; [repository] is the repository that asks.
 */
class InvoiceCallable(
    private val kind: Int,
    private val repository: Any,
    private val orderId: String,
) : () -> Call<OrderInvoiceResponse> {
    override fun invoke(): Call<OrderInvoiceResponse> {
        val retrofit = RetrofitHolder.instance.newBuilder()
            .apply { converterFactories().add(0, InvoiceRepository.InvoiceConverterFactory) }
            .build()
        return retrofit.create(InvoiceApi::class.java).getInvoice(orderId)
    }
}
