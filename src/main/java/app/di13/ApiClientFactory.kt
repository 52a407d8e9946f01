/*
 * Koin factory that builds an ApiClient, passing it the ActivityLauncher resolved from the given
 * scope; the parameters are ignored.
 */
package app.di13

import app.auth3.ActivityLauncher
import api.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiClientFactory : Function2<Scope, ParametersHolder, ApiClient> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ApiClient {

        return ApiClient(
            p1.get(ActivityLauncher::class)
        )

    }
}
