/*
 * Koin definition lambda that builds a ScreenService, returned as Any, from three repositories
 * resolved from the scope. The OrderStatusRepository is passed as orderRepository2.
 */
package app.di10

import app.orderstatus3.OrderStatusRepository
import data.DataRepository
import kotlin.jvm.internal.Lambda
import orders.OrderRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import screen.ScreenService

internal class ScreenViewModelFactory private constructor(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // Named arguments bind each repository to its parameter, so their order here does not matter.
    return ScreenService(
      dataRepository = scope.get<DataRepository>(),
      orderRepository = scope.get<OrderRepository>(),
      orderRepository2 = scope.get<OrderStatusRepository>(),
    )
  }

  internal companion object {

    internal val instance: ScreenViewModelFactory by lazy { ScreenViewModelFactory(2) }
  }
}
