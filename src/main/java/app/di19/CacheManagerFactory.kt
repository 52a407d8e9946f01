/*
 * Koin definition function that builds a CacheManager, mixing scope-resolved dependencies with
 * storage objects it constructs itself. It is registered as a factory, so each lookup yields a new
 * manager. The AuthViewModel it receives is a singleton, so every manager shares that instance.
 */
package app.di19

import app.api.AnalyticsTracker
import app.auth3.Analytics
import app.billing.resolution.BillingAvailabilityManager
import app.config.ConfigProvider
import app.dashboard5.AuthViewModel
import app.dashboard5.CacheManager
import app.di10.FeatureFlags
import app.orders.OrdersStorage
import app.products.query.ProductStorage
import app.sections.ActiveSectionStore
import com.ecwid.android.upgrade.UpgradeDialogHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheManagerFactory : Function2<Scope, ParametersHolder?, CacheManager> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder?,
    ): CacheManager {
        val tracker = scope.get<AnalyticsTracker>()
        val sectionStore = scope.get<ActiveSectionStore>()
        val flags = scope.get<FeatureFlags>()
        val helper = UpgradeDialogHelper.instance
        val provider = scope.get<ConfigProvider>()
        // Both storages are constructed directly instead of being resolved from the scope. Each
        // CacheManager built here therefore gets its own OrdersStorage and ProductStorage.
        val orderStorage = OrdersStorage()
        val productStorage = ProductStorage()
        // AuthViewModel is registered with Kind.Singleton in CacheKoinModule, so repeated calls
        // here receive the same instance.
        val authViewModel = scope.get<AuthViewModel>()
        val availabilityManager = scope.get<BillingAvailabilityManager>()
        val sentry = scope.get<Analytics>()
        val viewModel = CacheManager(
            sectionStore = sectionStore,
            tracker = tracker,
            flags = flags,
            syncController = provider,
            orderStorage = orderStorage,
            productStorage = productStorage,
            authViewModel = authViewModel,
            availabilityManager = availabilityManager,
            settings = sentry,
        )
        return viewModel
    }
}
