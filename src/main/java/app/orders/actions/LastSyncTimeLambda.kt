/*
 * Runs CountOrdersSinceLambda on the order store with Date(0) as its date, through LegacyRealm's
 * user-realm read, and returns the resulting Long.
 */
package app.orders.actions

import app.orders.CountOrdersSinceLambda
import app.realm2.LegacyRealm
import java.util.Date

class LastSyncTimeLambda(
    private val repository: OrdersRepository
) : Function0<Long> {

    override fun invoke(): Long {
        return LegacyRealm.readUserRealm(CountOrdersSinceLambda(repository.orderStore, Date(0)))
    }
}
