package app.analytics7

import analytics.AnalyticsTracker
import app.analytics.Analytics
import supportchat.SupportChatSource
import modules.ModuleBuilder
import org.koin.core.module.Module

object AnalyticsModule {
    val module = ModuleBuilder.module(RegisterSingletonDefinitions)

    private object RegisterSingletonDefinitions : (Module) -> Unit {
        override fun invoke(module: Module) {
            // single makes Koin run the definition once and reuse the result for every lookup.
            module.single<SupportChatSource>(definition = ProvideCoreDependency)
            // The analytics objects themselves, for the screens and definitions that ask Koin for them.
            module.single<AnalyticsTracker> { AnalyticsTracker }
            module.single<Analytics> { Analytics }
        }
    }
}
