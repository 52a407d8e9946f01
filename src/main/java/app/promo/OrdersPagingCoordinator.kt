package app.promo

import app.auth3.Analytics
import app.auth3.FeatureFlags
import app.auth3.SyncController
import app.orders.actions.OrdersRepository
import app.promobanner.PromoBannerPreferences
import app.status2.BillingConfigProvider
import java.util.Date

/**
 * What the shop app promo's checks read (one Koin single): the account, the plan, the store's orders,
 * the flags and the banner's preferences.
 */
class OrdersPagingCoordinator(
    val analytics: Analytics,
    val billingConfig: BillingConfigProvider,
    val service: PromoService,
    val ordersRepository: OrdersRepository,
    val featureFlags: FeatureFlags,
    val preferences: PromoBannerPreferences,
    val syncController: SyncController
) : PromoService() {

    /** The store's sales: the sum of its orders' totals, over all time. */
    suspend fun loadScore(): Double = ordersRepository.loadStatistics(Date(0L), Date())

    suspend fun fetchScore(): Double = loadScore()
}
