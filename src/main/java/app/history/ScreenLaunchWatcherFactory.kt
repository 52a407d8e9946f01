/*
 * Koin definition that builds the single ScreenHistory from the scope's ConfigRepository, a logger
 * tagged "ScreenLaunchWatcher" and a coroutine scope created for it.
 */
package app.history

import app.di17.ConfigRepository
import app.logging.LoggerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Factory used in ScreenModuleDefinition.invoke. */
object ScreenLaunchWatcherFactory : Function2<Scope, ParametersHolder, ScreenHistory> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ScreenHistory {
        val store = scope.get<ConfigRepository>(ConfigRepository::class, null, null)
        val logger = LoggerFactory.createLogger("ScreenLaunchWatcher")
        // Main dispatcher plus a SupervisorJob, so one failing child coroutine does not cancel the
        // scope or its other children.
        val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        return ScreenHistory(store, logger, coroutineScope)
    }
}
