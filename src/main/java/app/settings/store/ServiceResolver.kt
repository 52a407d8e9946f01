/*
 * Provides a StorePresenter's ScopedJobRunner, asking Koin for it again on every invoke rather
 * than caching it.
 */
package app.settings.store

import app.di.definitions.ScopedJobRunner
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent

class ServiceResolver(private val owner: StorePresenter) : Function0<ScopedJobRunner> {
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): ScopedJobRunner {
        val receiver = owner as? KoinScopeComponent
        // Prefers the presenter's own scope when it is a KoinScopeComponent, otherwise the root
        // scope.
        return (receiver?.scope ?: owner.getKoin().scopeRegistry.rootScope).get(ScopedJobRunner::class, null, null)
    }
}
