/*
 * Registers the order filter dependencies with Koin. Stores, data sources, utilities, repositories
 * and the save use case are singles, built once and shared. The view models, the date range action
 * and the custom filter repository are factories, built anew on each request from the parameters
 * the caller passes.
 */
package app.orderfilter

import app.di.ModuleBuilder
import app.orders.filter.CouponsViewModel
import app.orders.filter.CustomFilterRepository
import app.orders.filter.FilterDateRangeAction
import app.orders.filter.FilterOrdersSelectionViewModel
import app.orders.filter.FilterOrdersViewModel
import org.koin.core.module.Module

val module: Module = ModuleBuilder.build {

    single<FilterOrdersStore>(definition = SimpleDependencyFactory)

    single<FilterOrdersDataSource>(definition = OrdersRepositoryFactory)

    single<OrderFilterUtils>(definition = ServiceFactory)

    single<FilterOrdersRepositories>(definition = RepositoryWrapperFactory)

    single<FilterStoreOrdersUseCase>(definition = FilterStoreOrdersUseCaseDefinition)

    factory<FilterOrdersViewModel>(definition = FilterOrdersViewModelDefinition)
    factory<FilterDateRangeAction>(definition = OrdersByDateDefinition)
    factory<FilterOrdersSelectionViewModel>(definition = CouponsListDefinition)
    factory<CouponsViewModel>(definition = OrderStatusFilterDefinition)

    factory<CustomFilterRepository>(definition = FilterSaveViewModelFactory)

}
