/*
 * Supplies the Koin scope for a ScopeService, reusing the scope registered under the service's
 * scope id, or else creating one with that id, its scope name and the service as source.
 */
package app.koin.scope

import org.koin.android.ext.android.getKoin
import org.koin.android.scope.ScopeService
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.scope.Scope

class ScopeServiceScopeProvider(val service: ScopeService) : () -> Scope {
    override fun invoke(): Scope {
        val koin = service.getKoin()
        return koin.getScopeOrNull(service.getScopeId()) ?: koin.createScope(
            service.getScopeId(),
            service.getScopeName(), service
        )
    }
}
