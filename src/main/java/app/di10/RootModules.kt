/*
 * Declares a Koin module that registers three singles: the StoreStateHolder object under the
 * SyncController type, a BillingService and an IxviVoStorage. The module value is built once, when
 * RootModules is first accessed.
 */
package app.di10

import app.auth3.SyncController
import app.billing2.BillingService
import ixvivo.IxviVoStorage
import moduledsl.ModuleBuilder
import org.koin.core.module.Module

object RootModules {
    val module = ModuleBuilder.module(RootModuleDefinition)

    object RootModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            // StoreStateHolder is exposed here as SyncController, the type
            // IxviVoStorageDefinition asks the scope for.
            module.single<SyncController>(definition = StoreStateHolderDefinition)

            module.single<BillingService>(definition = BillingServiceDefinition)

            // Koin creates this single on its first request and passes it the SyncController bound
            // above.
            module.single<IxviVoStorage>(definition = IxviVoStorageDefinition)
        }
    }
}
