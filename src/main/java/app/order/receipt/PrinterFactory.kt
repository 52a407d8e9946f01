/*
 * Builds an OrderReceiptPrinter from a Context passed as the first Koin parameter, as
 * ContextParamsProvider supplies it, plus the analytics tracker from the scope. A new PagePrinter
 * is created per call, while the file saver and exception manager are shared objects.
 */
package app.order.receipt

import android.content.Context
import app.intercom.AnalyticsTracker
import app.print.PrintHelper
import app.search.PagePrinter
import com.ecwid.android.utils.NonFatalExceptionsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrinterFactory : Function2<Scope, ParametersHolder, OrderReceiptPrinter> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderReceiptPrinter {
        val context = params.component1<Context>()
        val fileSaver = PrintHelper
        val tracker = scope.get<AnalyticsTracker>()
        val exceptions = NonFatalExceptionsManager
        val dispatcher = PagePrinter()
        return OrderReceiptPrinter(context, fileSaver, tracker, exceptions, dispatcher)
    }
}
