/*
 * Counts stored coupons by running CouponCountLambda on the realm dispatcher. A result that is not
 * a Long makes the cast throw.
 */
package app.sync2

import lambdas.CouponCountLambda
import app.realm2.AppDispatchers

class ReadStorageCoroutine {
    suspend fun run(): Long {
        val store = SyncService.couponsRepository.couponStorage
        val result = AppDispatchers.runOnRealm(CouponCountLambda(store))
        return result as Long
    }
}
