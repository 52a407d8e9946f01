/*
 * Registers a Koin factory that builds an OrderSourceViewModel for each requested order.
 */
package app.attribution

import app.api.AnalyticsTracker
import app.orders.actions.OrdersRepository
import app.ordersource.OrderSourceViewModel
import org.koin.dsl.module

object SourceModule {

    val module = module {
        // The single factory parameter is passed on as orderId, and the repository is resolved
        // from the Koin graph.
        factory { (source: String) ->
            OrderSourceViewModel(
                orderId = source,
                repository = get(),
                dispatcher = AnalyticsTracker
            )
        }
    }

}
