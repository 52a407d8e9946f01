/*
 * Koin definition that builds a LocaleProvider from the ResourceResolver registered in the
 * requesting scope, ignoring any parameters.
 */
package app.di13

import app.transition2.ResourceResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DependencyProvider : (Scope, ParametersHolder) -> LocaleProvider {
  override fun invoke(scope: Scope, holder: ParametersHolder): LocaleProvider {
    return LocaleProvider(
      scope.get<ResourceResolver>(),
    )
  }
}
