package app.di13

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the default dispatchers and ignores the scope and parameters.
 */
internal object RepositoryDispatchersProvider : (Scope, ParametersHolder) -> DefaultRepositoryDispatchers {
  override fun invoke(scope: Scope, holder: ParametersHolder): DefaultRepositoryDispatchers {
    return DefaultRepositoryDispatchers()
  }
}
