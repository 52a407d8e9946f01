package app.di13

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Always passes the constant 0 and ignores the scope and parameters.
 */
object RepositoryDispatchersProvider : (Scope, ParametersHolder) -> DefaultRepositoryDispatchers {
  override fun invoke(scope: Scope, holder: ParametersHolder): DefaultRepositoryDispatchers {
    return DefaultRepositoryDispatchers(
      0
    )
  }
}
