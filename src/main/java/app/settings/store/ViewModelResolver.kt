/*
 * Fetches the PaymentsBannerTracker for a StorePresenter from Koin, repeating the lookup on every
 * invoke.
 */
package app.settings.store

import torvatix.PaymentsBannerTracker
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent

class ViewModelResolver(private val owner: StorePresenter) : Function0<PaymentsBannerTracker> {
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): PaymentsBannerTracker {
        val receiver = owner as? KoinScopeComponent
        // Resolves from the presenter's scope when it is a KoinScopeComponent, falling back to the
        // root scope.
        return (receiver?.scope ?: owner.getKoin().scopeRegistry.rootScope).get(PaymentsBannerTracker::class, null, null)
    }
}
