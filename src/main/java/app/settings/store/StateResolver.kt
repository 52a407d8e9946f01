/*
 * Supplies the BillingAvailabilityManager for a StorePresenter, doing a fresh Koin lookup each
 * time it is invoked.
 */
package app.settings.store

import app.billing.resolution.BillingAvailabilityManager
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent

class StateResolver(private val owner: StorePresenter) : Function0<BillingAvailabilityManager> {
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): BillingAvailabilityManager {
        val receiver = owner as? KoinScopeComponent
        // Looks in the presenter's own scope if it has one, else the root scope, with no qualifier
        // or parameters.
        return (receiver?.scope ?: owner.getKoin().scopeRegistry.rootScope).get(BillingAvailabilityManager::class, null, null)
    }
}
