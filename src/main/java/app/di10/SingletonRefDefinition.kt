/*
 * Hands Koin the SyncService object declaration rather than creating an instance.
 */
package app.di10

import app.sync2.SyncService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// singleton reference class -> instance
internal class SingletonRefDefinition : (Scope, ParametersHolder) -> SyncService {
    companion object {
        val instance = SingletonRefDefinition()
    }

    /**
     * Every call yields the same object, regardless of scope or params.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SyncService = SyncService
}
