/*
 * Loads one order by id once, when the view model is created, and publishes its UTM data and
 * history as state.
 */
package app.ordersource

import androidx.lifecycle.viewModelScope
import app.api.AnalyticsTracker
import app.mvi.StateViewModel
import app.orders.actions.OrdersRepository
import kotlinx.coroutines.launch

class OrderSourceViewModel(
    private val orderId: String,
    private val repository: OrdersRepository,
    private val dispatcher: AnalyticsTracker,
) :
    StateViewModel<OrderSourceState, Any>() {

    init {
        viewModelScope.launch {
            val order = repository.orderStore.getByOrderId(orderId)
            val trafficSource = order?.utm
            // Empty both when the order is missing and when it has no history.
            val trafficSourceHistory = order?.utmHistory.orEmpty()

            // State stays at its empty default when there is no UTM data, even if history exists.
            if (trafficSource != null) {
                updateState {
                    OrderSourceState(
                        utmData = trafficSource,
                        utmHistory = trafficSourceHistory
                    )
                }
            }
        }
    }

    override fun createInitialState() = OrderSourceState()
}
