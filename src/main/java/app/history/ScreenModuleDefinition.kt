package app.history

import org.koin.core.module.Module

/** Registers [ScreenHistory] as a singleton in the root scope. */
object ScreenModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // single gives one ScreenHistory, with one coroutine scope, per Koin container.
        module.single<ScreenHistory>(definition = ScreenLaunchWatcherFactory)
    }
}
