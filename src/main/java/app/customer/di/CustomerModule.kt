/*
 * Registers the customer screens' dependencies with the module builder. Singletons are shared by
 * every lookup, while factories build a new instance for each request. Each presenter therefore
 * gets its own ScreenTracker and logger.
 */
package app.customer.di

import app.analytics.Analytics2
import app.analytics4.AnalyticsTracker
import app.analytics4.OrderSummaryFormatter
import app.analytics.ScreenTracker
import app.auth3.FeatureFlags
import app.customer.CustomerService
import app.customers.cache.CustomerCacheHelper
import app.customer2.CustomerDetailsViewModel
import app.customers.list.CustomersListPresenter
import app.di.ModuleBuilder
import app.logging.Loggers
import app.messaging2.MessengerAnalytics
import app.messaging2.MessengerIntents
import app.messaging2.MessengerListLoader
import app.network2.CustomerSync
import callbacks.ResultListener
import customers2.DefaultSortState

val customerModule = ModuleBuilder.build {
    // Registers the CustomerSync object itself, so each lookup returns that same object.
    single{ CustomerSync }
    single{
        CustomerService()
    }
    single{
        CustomerCacheHelper(get<FeatureFlags>())
    }
    single{
        CustomerListStore(get<Analytics2>(), get<FeatureFlags>())
    }
    single{
        DefaultSortState()
    }
    factory { CustomersListPresenter(
        get<CustomerListStore>(),
        get<CustomerSync>(),
        get<CustomerCacheHelper>(),
        ScreenTracker("Customer List"),
        Loggers.forTag("Placeholders prese"),
    ) }
    // The customer id is passed as a parameter at lookup time, and the two get() calls are
    // resolved by the constructor's parameter types.
    factory { (customerId: Long) -> CustomerDetailsViewModel(
        customerId,
        get(),
        get(),
        Loggers.forTag("CustomerDetailsViewModel")
    ) }
    // The contacts' sorting and the orders' summary of the customer details.
    single { AnalyticsTracker() }
    single { OrderSummaryFormatter(get()) }
    // The messenger chooser that a customer's or an order's phone number opens.
    single { MessengerAnalytics(get()) }
    single { MessengerIntents(get(), get()) }
    // Bound under the ResultListener type, so a lookup must ask for ResultListener rather than
    // MessengerListLoader.
    single<ResultListener> { MessengerListLoader(get(), get()) }
}
