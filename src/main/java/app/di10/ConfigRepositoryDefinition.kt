/*
 * Creates a new app.di17.ConfigRepository, which is a different type from the
 * config.ConfigRepository that ConfigProviderDefinition resolves.
 */
package app.di10

import app.di17.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigRepositoryDefinition : (Scope, ParametersHolder) -> ConfigRepository {
    override fun invoke(scope: Scope, holder: ParametersHolder): ConfigRepository {
        return ConfigRepository()
    }
}
