package app.di10

import app.analytics.Analytics2
import app.applications.ApplicationsService
import app.cache.CacheService
import app.client.StoreClient
import app.di17.ConfigRepository
import app.local.LocalDataService
import app.orders.actions.OrdersRepository
import app.orderstatus3.OrderStatusRepository
import app.profile3.InAppLaunchPrefs
import app.profile3.PlanUpdateAnalytics
import app.profile3.ProfileRepository
import app.promo.PromoService
import app.status2.ApplicationStatusRepository
import app.store.StoreService
import app.sync2.SyncService
import com.ecwid.android.data.melmevel.api.network.CouponApi
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import com.ecwid.android.sdk.services.storage.blog.BlogStorage
import melmevel.mapping.CouponSyncRepository
import org.koin.dsl.module as buildModule
import org.koin.core.module.Module
import stats.LatestStatsProvider

object StorageModules {

    /**
     * single entries share one instance per container; factory entries build a new one on each
     * resolution.
     */
    val storageModule: Module = buildModule {
        single { SyncService }
        // Both order-status repositories are factories, so holders never share state.
        factory { OrderStatusRepository() }
        // A distinct type from the line above despite the same simple name; both are registered.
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
        single(definition = CouponRepositoryDefinition)
        single { ApplicationStatusRepository(get(), get<Analytics2>().userProperties) }
        single { InAppLaunchPrefs() }
        single { PlanUpdateAnalytics(get(), get()) }
        single { ProfileRepository(get(), get(), get()) }
        single { ApplicationsService() }
        single { PromoService() }
    }
}
