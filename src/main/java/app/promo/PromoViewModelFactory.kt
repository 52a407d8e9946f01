/*
 * Builds the OrdersPagingCoordinator that SHOP_MODULE keeps as a single. Six dependencies are
 * resolved from the Koin scope by type, and BillingConfigProvider is created directly rather than
 * resolved. Arguments are positional, so their order must follow the constructor's parameter
 * order.
 */
package app.promo

import app.auth3.Analytics
import app.auth3.FeatureFlags
import app.auth3.SyncController
import app.orders.actions.OrdersRepository
import app.promobanner.PromoBannerPreferences
import app.status2.BillingConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PromoViewModelFactory : (Scope, ParametersHolder) -> OrdersPagingCoordinator{
    override fun invoke(p1: Scope, p2: ParametersHolder): OrdersPagingCoordinator {
        return OrdersPagingCoordinator(
            p1.get(Analytics::class, null, null),
            BillingConfigProvider(),
            p1.get(PromoService::class, null, null),
            p1.get(OrdersRepository::class, null, null),
            p1.get(FeatureFlags::class, null, null),
            p1.get(PromoBannerPreferences::class, null, null),
            p1.get(SyncController::class, null, null)
        )
    }
}
