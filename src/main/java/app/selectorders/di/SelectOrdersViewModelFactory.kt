/*
 * Koin definition that builds a new OrderSelectionPresenter on each call from four scope lookups:
 * OrdersModel, ScreenAnalyticsTracker, ChatState and OrderDetailsTrace.
 */
package app.selectorders.di

import app.orders4.OrdersModel
import app.orders5.OrderSelectionPresenter
import app.perf.OrderDetailsTrace
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectOrdersViewModelFactory : (Scope, ParametersHolder) -> OrderSelectionPresenter {
    override fun invoke(p1: Scope, p2: ParametersHolder): OrderSelectionPresenter {
        // The arguments are positional, so their order must match the presenter's constructor.
        return OrderSelectionPresenter(
            p1.get(OrdersModel::class, null, null),
            p1.get(ScreenAnalyticsTracker::class, null, null),
            p1.get(ChatState::class, null, null),
            p1.get(OrderDetailsTrace::class, null, null)
        )
    }
}
