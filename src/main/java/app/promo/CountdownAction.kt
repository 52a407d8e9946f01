package app.promo

import app.orders.actions.LastSyncTimeSuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountdownAction(
    private val coordinator: OrdersPagingCoordinator
) : suspend () -> Boolean {
    /**
     * True once the store holds an order; zero or negative returns false.
     */
    override suspend fun invoke(): Boolean {
        val lastSync = withContext(Dispatchers.IO) {
            LastSyncTimeSuspendLambda(coordinator.ordersRepository).invoke(this)
        }
        return lastSync > 0
    }
}
