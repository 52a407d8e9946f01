/*
 * Tells whether the billing status equals PlanType.PAID; the status load runs on the IO dispatcher
 * while the caller suspends until it returns.
 */
package app.promo

import app.plan.PlanType
import app.status2.StatusLoadLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaidCheckAction(
    private val coordinator: OrdersPagingCoordinator
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val result = withContext(Dispatchers.IO) {
            StatusLoadLambda(coordinator.billingConfig).invoke()
        }
        return result == PlanType.PAID
    }
}
