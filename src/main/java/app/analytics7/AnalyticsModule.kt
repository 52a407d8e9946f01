package app.analytics7

import app.auth3.InputState
import modules.ModuleBuilder
import org.koin.core.module.Module

object AnalyticsModule {
    val module = ModuleBuilder.module(RegisterSingletonDefinitions)

    private object RegisterSingletonDefinitions : (Module) -> Unit {
        override fun invoke(module: Module) {
            // single makes Koin run the definition once and reuse the result for every lookup.
            module.single<InputState>(definition = ProvideCoreDependency)
        }
    }
}
