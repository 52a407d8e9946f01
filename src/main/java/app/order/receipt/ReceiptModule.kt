/*
 * Collects the receipt feature's Koin definitions into one module built by ModuleBuilder. Each
 * definition forwards its scope and parameters to the matching factory object; printer and view
 * model are factories, created anew on each lookup, while analytics and uploader are singletons
 * kept for the container's life.
 */
package app.order.receipt

import app.coroutines.ReceiptUploader
import app.di.ModuleBuilder
import com.ecwid.android.features.order.receipt.impl.ui.ReceiptViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder

object ReceiptModule {
    val receiptModule = ModuleBuilder.build(ReceiptModuleConfig)

    internal object ReceiptModuleConfig : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            module.factory<OrderReceiptPrinter> { parametersHolder: ParametersHolder ->
                PrinterFactory.invoke(this, parametersHolder)
            }
            module.single<ReceiptAnalytics> { parametersHolder: ParametersHolder ->
                AnalyticsFactory.invoke(this, parametersHolder)
            }
            module.single<ReceiptUploader> { parametersHolder: ParametersHolder ->
                ReceiptRepositoryFactory.invoke(this, parametersHolder)
            }
            module.factory<ReceiptViewModel> { parametersHolder: ParametersHolder ->
                ReceiptFragmentFactory.invoke(this, parametersHolder)
            }
        }
    }
}
