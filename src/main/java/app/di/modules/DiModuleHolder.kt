/*
 * Registers the order, message and network bindings in a Koin module that ModuleBuilder.module
 * builds from a definitions function.
 */
package app.di.modules

import app.auth3.MessageSink
import app.cart3.NetworkClient
import app.dsl.ModuleBuilder
import app.orders4.OrdersModel
import app.orders4.OrdersModel as OrdersApi
import org.koin.core.module.Module

object DiModuleHolder {

    @JvmField
    val appModule = ModuleBuilder.module(DiModuleDefinitions.INSTANCE)

    private class DiModuleDefinitions : (Module) -> Unit {
        override fun invoke(module: Module) {
            module.apply {
                single<OrdersModel>(definition = RootScopeLambda.INSTANCE)
                // OrdersApi is an import alias of OrdersModel, so this line registers the same
                // type as the line above.
                single<OrdersApi>(definition = ServiceSingletonLambda.INSTANCE)
                // The scanner's product details presenter hands the scanned orders to this model.
                single<MessageSink>(definition = RootScopeLambda.INSTANCE)
                factory<NetworkClient>(definition = ServiceFactoryLambda.INSTANCE)
            }
        }

        companion object {
            @JvmField
            val INSTANCE = DiModuleDefinitions()
        }
    }
}
