/*
 * Builds a PageRouter from the scope's ScreenHistory and app.auth3.FeatureFlags and ignores
 * parameters. That flags type is a different class from the app.di10 FeatureFlags the other
 * factories here request.
 */
package app.di19

import app.auth3.FeatureFlags
import app.history.ScreenHistory
import app.lifecycle.PageRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheEntryFactory : Function2<Scope, ParametersHolder?, PageRouter> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder?,
    ): PageRouter {
        val history = scope.get<ScreenHistory>()
        val flags = scope.get<FeatureFlags>()
        val router = PageRouter(settingsStore = history, featureFlags = flags)
        return router
    }
}
