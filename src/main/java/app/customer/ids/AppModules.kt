/*
 * Registers the customer screens' dependencies in one container module. Trackers, the data source,
 * the repository, the launcher and the product source are singletons shared across the container.
 * The per-customer view model and the note screen state are factories, built fresh each time with
 * ids supplied as call-time parameters.
 */
package app.customer.ids

import app.api.AnalyticsTracker
import app.analytics.Analytics2
import app.auth3.FeatureFlags
import app.cache.ProductLoader
import app.cache.ProductSource
import app.customer3.CustomerEditTracker
import app.customer3.NetworkConfig
import app.customer4.CustomerRepository
import app.customer5.CustomerDetailsRepository
import app.customer5.CustomerViewModel
import app.network2.CustomerSync
import com.ecwid.android.utils.NonFatalExceptionsManager
import customerdata.CustomerDataSource
import customernote.CustomerNoteScreenState
import customers3.ActivityLauncher
import di.ModuleBuilder
import logging.LoggerFactory as Loggers
import org.koin.core.module.Module
import tracking.TrackingService

object AppModules {

  /**
   * Koin resolves each get() only when an instance is built, so declaration order inside this
   * module does not matter. Every requested type still has to be registered in the container.
   */
  val appModule: Module = ModuleBuilder.module {
    single<CustomerEditTracker> { CustomerEditTracker(get()) }

    single { TrackingService() }

    single { CustomerDataSource() }

    // The explicit type arguments pin which binding each constructor parameter receives.
    single { CustomerDetailsRepository(get<AnalyticsTracker>(), get<ProductLoader>(), get<TrackingService>()) }

    single { ActivityLauncher(NonFatalExceptionsManager) }

    // A new instance is built per request, and the caller must pass customerId as a parameter; a
    // logger is also created on each call.
    factory { (customerId: Long) ->
      CustomerViewModel(
        customerId,
        CustomerSync,
        navigator = get<CustomerDetailsRepository>(),
        analytics = get<CustomerDataSource>(),
        resources = get<FeatureFlags>(),
        dialogs = get<CustomerEditTracker>(),
        logger = Loggers.create("CustomerDetailsViewModel")
      )
    }

    // Registered only under ProductSource, so it resolves as ProductSource and not as
    // NetworkConfig.
    single<ProductSource> { NetworkConfig() }

    // customerUid may be null; CustomerRepository is constructed directly for each screen state
    // rather than taken from the container.
    factory { (customerId: Long, customerUid: String?) ->
      CustomerNoteScreenState(customerId, customerUid, get<AnalyticsTracker>(), CustomerRepository())
    }
  }
}
