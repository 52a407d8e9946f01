/*
 * Builds a Koin module that registers three singletons, each created by a factory object; the
 * wrapper factories resolve their dependencies from the scope, so the definitions chain together.
 */
package app.di4

import app.cms.CoverImageLoader
import modules.ModuleBuilder
import org.koin.core.module.Module
import shipping.ShippingRepository
import sitesettings.ScopeRegistryHelper

object KoinModuleHolder {

    object ModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            with(module) {
                single<ScopeRegistryHelper>(definition = ContextFactory)
                // Bound as ShippingRepository although WrapperFactory builds a ShippingUseCase;
                // SecondWrapperFactory resolves this binding.
                single<ShippingRepository>(definition = WrapperFactory)
                single<CoverImageLoader>(definition = SecondWrapperFactory)
            }
        }
    }

    val koinModule = ModuleBuilder.createModule(
        declaration = ModuleDefinition
    )

}
