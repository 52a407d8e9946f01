/*
 * Reports whether the coordinator's feature flags enable the shop app landing.
 */
package app.promo

class EnabledCheckAction(
    private val coordinator: OrdersPagingCoordinator
) : suspend () -> Boolean{
    override suspend fun invoke(): Boolean {
        return coordinator.featureFlags.isShopAppLandingEnabled
    }
}
