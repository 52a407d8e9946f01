/*
 * Koin factory that builds the ActiveSectionStore from the preferences provider, the
 * ConfigRepository in the scope and a new coroutine scope.
 */
package app.sections

import app.account.PreferencesProvider
import app.di17.ConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds the ActiveSectionStore singleton
 */
object StoreBadgeViewModelFactory : (Scope, ParametersHolder) -> ActiveSectionStore {
    override fun invoke(scope: Scope, holder: ParametersHolder): ActiveSectionStore {

        val preferences = PreferencesProvider
        val config = scope.get<ConfigRepository>()

        // Main dispatcher plus SupervisorJob: the store's coroutines run on the main thread, and
        // one failing child does not cancel the others.
        val scopeHandle = CoroutineScope(
            Dispatchers.Main + SupervisorJob()
        )

        return ActiveSectionStore(preferences, config, scopeHandle)
    }
}
