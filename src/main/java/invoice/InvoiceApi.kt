/*
 * Declares the Retrofit endpoints for reading an order's invoice and for asking for one to be
 * created; each method returns an unexecuted Call.
 */
package invoice

import com.ecwid.android.data.orders.api.network.objects.OrderInvoiceResponse
import retrofit2.http.GET as GetRequest
import retrofit2.http.Path
import retrofit2.http.POST as PostRequest
import retrofit2.Call

interface InvoiceApi {
    /**
     * The body is read as OrderInvoiceResponse, the type FetchInvoiceAction casts to.
     */
    @GetRequest("api/v3/{storeId}/orders/{orderId}/invoice")
    fun getInvoice(@Path("orderId") orderId: String): Call<OrderInvoiceResponse>

    /**
     * The creation response is left untyped.
     */
    @PostRequest("api/v3/{storeId}/orders/{orderId}/invoices/create-invoice")
    fun createInvoice(@Path("orderId") orderId: String): Call<Any>
}
