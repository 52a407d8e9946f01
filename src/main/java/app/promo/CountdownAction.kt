package app.promo

import app.orders.actions.LastSyncTimeSuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountdownAction(
    private val coordinator: OrdersPagingCoordinator
) : suspend () -> Boolean {
    /**
     * Throws ClassCastException if the loaded value is not a Long; zero or negative returns false.
     */
    override suspend fun invoke(): Boolean {
        val lastSync = withContext(Dispatchers.IO) {
            app.orders.actions.LastSyncTimeSuspendLambda().invoke() as Long
        }
        return lastSync > 0
    }
}
