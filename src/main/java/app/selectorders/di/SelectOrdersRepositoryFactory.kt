/*
 * Koin definition that builds a SelectOrdersRepository from newly constructed OrdersNetworkApi,
 * InvoiceRepository and OrdersStorage instances rather than resolving them from the scope.
 */
package app.selectorders.di

import app.orders.OrdersStorage
import com.ecwid.android.data.orders.api.network.OrdersNetworkApi
import invoice.InvoiceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectOrdersRepositoryFactory : (Scope, ParametersHolder) -> SelectOrdersRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): SelectOrdersRepository {
        return SelectOrdersRepository(
            networkApi = OrdersNetworkApi(),
            localSource = InvoiceRepository(),
            orderMapper = OrdersStorage(),
        )
    }
}
