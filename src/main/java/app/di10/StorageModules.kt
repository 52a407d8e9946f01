/*
 * Declares the Koin module that registers storage, networking and repository services. Most
 * entries are singletons, built on first resolution and shared afterwards. The two order status
 * repositories are factories, so each lookup returns a new instance. Each get() argument is
 * resolved by the type the constructor expects, so that type must be registered in some loaded
 * module or resolution fails when the entry is first built.
 */
package app.di10

import actions.CouponsViewModel
import app.analytics.Analytics2
import app.applications.ApplicationsService
import app.cache.CacheService
import app.categories.storage.CategoriesStorage
import app.client.StoreClient
import app.core.AppHolder
import app.di17.ConfigRepository
import app.local.LocalDataService
import app.orders.OrdersStorage
import app.orders.actions.OrdersRepository
import app.orderstatus3.OrderStatusRepository
import app.profile3.InAppLaunchPrefs
import app.profile3.PlanUpdateAnalytics
import app.profile3.ProfileRepository
import app.products.query.ProductStorage
import app.promo.PromoService
import app.scopes.CoroutineScopeQualifier
import app.status2.ApplicationStatusRepository
import app.store.StoreService
import app.sync2.SyncService
import com.ecwid.android.data.melmevel.api.network.CouponApi
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import com.ecwid.android.sdk.services.storage.blog.BlogStorage
import melmevel.mapping.CouponSyncRepository
import org.koin.dsl.module as buildModule
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import stats.LatestStatsProvider

object StorageModules {

    val storageModule: Module = buildModule {
        // SyncService appears without a constructor call, so the registered value is that existing
        // object.
        single { SyncService }
        // Two classes share the simple name OrderStatusRepository, so the second is written fully
        // qualified and each is registered under its own type.
        factory { OrderStatusRepository() }
        factory { app.orderstatus2.OrderStatusRepository() }
        single { StoreService() }
        single { LocalDataService() }
        single { OrdersRepository() }
        single { LatestStatsProvider() }
        single { BlogStorage() }
        single { StoreClient() }
        single { CacheService() }
        single { ConfigRepository() }
        single { DiscountCouponStorage() }
        single { CouponApi() }
        // A function value is passed here instead of a lambda. Like the lambdas around it, it
        // receives the scope and parameters.
        single(definition = CouponRepositoryDefinition)
        // The coupons' list, details and editor work through this one instance, on the repository coroutine scope.
        single {
            // The coroutine scope is looked up by the REPOSITORY qualifier. The holder and the
            // three storages after it are constructed directly here, not resolved from Koin.
            CouponsViewModel(
                get(named(CoroutineScopeQualifier.REPOSITORY)), get(), get(),
                AppHolder(), OrdersStorage(), ProductStorage(), CategoriesStorage(),
            )
        }
        // The second argument is the userProperties of the resolved Analytics2, read once, when
        // this singleton is first created.
        single { ApplicationStatusRepository(get(), get<Analytics2>().userProperties) }
        single { InAppLaunchPrefs() }
        single { PlanUpdateAnalytics(get(), get()) }
        single { ProfileRepository(get(), get(), get()) }
        single { ApplicationsService() }
        single { PromoService() }
    }
}
