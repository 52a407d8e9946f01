/*
 * Koin definition creating a new DeepLinkConfig, bound in KoinModules as the TrialInfo single;
 * parameters are ignored.
 */
package app.di13

import app.link.DeepLinkConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TrialInfoProvider : (Scope, ParametersHolder) -> DeepLinkConfig {
  override fun invoke(scope: Scope, holder: ParametersHolder): DeepLinkConfig {
    return DeepLinkConfig()
  }
}
