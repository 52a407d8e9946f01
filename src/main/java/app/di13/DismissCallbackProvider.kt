/*
 * Koin definition returning a new ProductsLimitCallback per call; the scope and parameters go
 * unused.
 */
package app.di13

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DismissCallbackProvider : (Scope, ParametersHolder) -> ProductsLimitCallback {
  override fun invoke(scope: Scope, holder: ParametersHolder): ProductsLimitCallback {
    return ProductsLimitCallback()
  }
}
