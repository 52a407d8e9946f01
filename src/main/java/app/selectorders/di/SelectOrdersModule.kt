/*
 * Declares the select-orders Koin module, wiring each factory object above to a single or factory
 * definition.
 */
package app.selectorders.di

import modules.ModuleBuilder

object SelectOrdersModule {

    val module = ModuleBuilder.create {
        // Single definitions hand out one shared instance, while the factory definitions below
        // build a new instance per request.
        single(definition = ServiceFactory)
        single(definition = TrackerFactory)
        single(definition = AnalyticsServiceFactory)
        single(definition = SelectOrdersRepositoryFactory)
        single { app.statuses.StatusService() }

        factory(definition = SelectOrdersViewModelFactory)

        factory(definition = SelectOrdersPresenterFactory)

        factory(definition = SelectOrdersMapperFactory)

        factory(definition = SelectOrdersProgressViewModelFactory)
    }
}
