package app.config3

import app.components.DataStoreBinding
import app.modules.ModuleBuilder
import app.integration.StateTarget
import org.koin.core.module.Module

object DataModule {

    val dataModule: Module = ModuleBuilder.module(DataModuleConfig)

    private object DataModuleConfig : (Module) -> Unit {
        override fun invoke(module: Module) {
            // Both singletons are created lazily on first request. StateTarget resolves to
            // Dependencies, and DataStoreBinding resolves to ComponentContainer.
            module.single<StateTarget>(
                createdAtStart = false,
                definition = DefaultServiceFactory
            )

            module.single<DataStoreBinding>(
                createdAtStart = false,
                definition = HelperServiceFactory
            )
        }
    }
}
