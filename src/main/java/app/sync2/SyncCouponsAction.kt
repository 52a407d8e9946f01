/*
 * Gives callers that cannot suspend a plain function: runBlocking holds the calling thread until
 * the coupons page is stored.
 */
package app.sync2

import melmevel.mapping.CouponSyncRepository
import kotlinx.coroutines.runBlocking

object SyncCouponsAction : (CouponSyncRepository.DiscountCouponsSyncPage) -> Unit {
    override fun invoke(batch: CouponSyncRepository.DiscountCouponsSyncPage) {
        runBlocking { syncCouponsCoroutine(batch) }
    }
}
