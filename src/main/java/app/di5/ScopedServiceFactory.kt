/*
 * Koin definition that builds ReviewsDependencies from the scope's AppRouter and three
 * id-to-screen factories; ScopeBoundFactory keeps the scope to resolve flags later.
 */
package app.di5

import reviews.ReviewsDependencies
import app.routing.AppRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScopedServiceFactory : (Scope, ParametersHolder) -> ReviewsDependencies {
    override fun invoke(scope: Scope, holder: ParametersHolder): ReviewsDependencies {
        val get = scope.get<AppRouter>()
        val classBiMap = ScopeBoundFactory(scope)
        return ReviewsDependencies(get, LongValueFactory, StringPairFactory, classBiMap)
    }
}
