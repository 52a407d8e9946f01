package invoice

import com.ecwid.android.data.orders.api.network.objects.OrderInvoiceResponse
import http.GetRequest
import http.Path
import http.PostRequest
import retrofit2.Call

interface InvoiceApi {
    /**
     * Only orderId is bound by callers; {storeId} is not a parameter of either method.
     */
    @GetRequest("api/v3/{storeId}/orders/{orderId}/invoice")
    fun getInvoice(@Path("orderId") orderId: String): Call<OrderInvoiceResponse>

    @PostRequest("api/v3/{storeId}/orders/{orderId}/invoices/create-invoice")
    fun createInvoice(@Path("orderId") orderId: String): Call<Any>
}
