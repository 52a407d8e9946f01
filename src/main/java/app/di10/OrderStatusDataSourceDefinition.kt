/*
 * Koin definition for OrderStatusDataSource, which takes no dependencies.
 */
package app.di10

import app.orderstatus2.OrderStatusDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OrderStatusDataSourceDefinition : (Scope, ParametersHolder) -> OrderStatusDataSource {
    companion object {
        val instance = OrderStatusDataSourceDefinition()
    }

    /**
     * Constructs a fresh instance per call; whether Koin calls it once or per lookup is set where
     * it is registered.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): OrderStatusDataSource = OrderStatusDataSource()
}
