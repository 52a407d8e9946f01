/*
 * Koin definition for OrderStatusRepository, which takes no dependencies.
 */
package app.di10

import app.orderstatus3.OrderStatusRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OrderStatusRepositoryDefinition : (Scope, ParametersHolder) -> OrderStatusRepository {
    companion object {
        val instance = OrderStatusRepositoryDefinition()
    }

    /**
     * Constructs a fresh instance per call; whether Koin calls it once or per lookup is set where
     * it is registered.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): OrderStatusRepository = OrderStatusRepository()
}
