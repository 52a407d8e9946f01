package invoice

import com.ecwid.android.data.orders.api.network.objects.OrderInvoiceResponse
import okhttp3.ResponseBody
import retrofit2.Converter

/** Reads an invoice response: its body, as text, is the invoice. */
class InvoiceConverter : Converter<ResponseBody, OrderInvoiceResponse> {
    override fun convert(value: ResponseBody): OrderInvoiceResponse = value.use { OrderInvoiceResponse(it.string()) }
}
