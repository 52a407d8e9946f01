/*
 * Koin definition lambda that returns a fresh OrdersRepository, typed as Any, on every call
 * without resolving anything. Callers reach it through the lazily built companion instance.
 */
package app.di10

import app.orders.actions.OrdersRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConfigProviderFactory private constructor(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    return OrdersRepository()
  }

  companion object {

    internal val instance: ConfigProviderFactory by lazy { ConfigProviderFactory(2) }
  }
}
