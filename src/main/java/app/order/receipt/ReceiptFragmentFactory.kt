/*
 * Builds a ReceiptViewModel from two positional Koin parameters, a Context and an order name. Only
 * the printer and uploader come from the container; the repositories and a ReceiptAnalytics are
 * constructed directly on each call.
 */
package app.order.receipt

import android.content.Context
import app.coroutines.ReceiptUploader
import app.orders.actions.OrdersRepository
import com.ecwid.android.features.order.receipt.impl.ui.ReceiptViewModel
import invoice.InvoiceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReceiptFragmentFactory : Function2<Scope, ParametersHolder, ReceiptViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReceiptViewModel {
        val context = params.component1<Context>()
        val orderName = params.component2<String>()
        // The context is passed on through ContextParamsProvider, since PrinterFactory reads it as
        // its first parameter.
        val printer = scope.get<OrderReceiptPrinter>(null, ContextParamsProvider(context))
        val invoiceRepository = InvoiceRepository()
        val ordersRepository = OrdersRepository()
        val uploader = scope.get<ReceiptUploader>()
        val analytics = ReceiptAnalytics()
        return ReceiptViewModel(printer, invoiceRepository, ordersRepository, uploader, analytics, orderName)
    }
}
