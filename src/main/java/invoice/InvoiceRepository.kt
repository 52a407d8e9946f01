/*
 * Keeps an HttpClientFactory taken from the global Koin container, and fetchInvoice runs the call
 * built by PromoCloseOrApiCall through CallExecutor. It also holds a Retrofit converter factory
 * that turns response bodies into OrderInvoiceResponse objects through InvoiceConverter.
 */
package invoice

import com.ecwid.android.data.orders.api.network.objects.OrderInvoiceResponse
import app.core2.CallExecutor
import app.dashboard.today.PromoCloseOrApiCall
import injection.KoinExtensions
import java.lang.reflect.Type
import app.network.HttpClientFactory
import okhttp3.ResponseBody
import retrofit2.Call
import org.koin.core.context.GlobalContext
import retrofit2.Converter
import retrofit2.Retrofit

class InvoiceRepository {
    val service: HttpClientFactory

    init {
        // The lookup runs once for each instance, when it is constructed.
        service = KoinExtensions.getKoin(GlobalContext).get(HttpClientFactory::class, null, null)
    }

    suspend fun fetchInvoice(orderId: String) {
        // Any failure is passed on to the caller. The request is the invoice creation call that
        // PromoCloseOrApiCall makes for this order id.
        @Suppress("UNCHECKED_CAST")
        CallExecutor.executeCall(PromoCloseOrApiCall(orderId, 1)() as Call<Any>)
    }

    object InvoiceConverterFactory : Converter.Factory() {
        /**
         * The requested type and annotations are ignored, so a Retrofit instance using this
         * factory decodes every body as an invoice response.
         */
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, OrderInvoiceResponse> {
            return InvoiceConverter()
        }
    }
}
