package app.di3

import org.koin.core.module.Module
import org.koin.dsl.module as koinModule

object KoinModules {
    val module: Module = koinModule {
        // single keeps one AppViewModel per Koin container, created on first request.
        single<AppViewModel>(definition = ScopedServiceLambda)
        // The order statuses' refresh, which the orders sync runs beside itself.
        single { app.refresh.RefreshService() }
    }
}
