/*
 * Koin definition creating a new DeepLinkFactory per call; KoinModules binds it as the
 * PaywallFactory single.
 */
package app.di13

import app.link.DeepLinkFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PaywallFactoryProvider : (Scope, ParametersHolder) -> DeepLinkFactory {
  override fun invoke(scope: Scope, holder: ParametersHolder): DeepLinkFactory {
    return DeepLinkFactory()
  }
}
