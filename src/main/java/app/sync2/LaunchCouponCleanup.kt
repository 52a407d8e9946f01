/*
 * Runs the coupon deletion for a page inside runBlocking, so the caller's thread waits until it
 * finishes.
 */
package app.sync2

import melmevel.mapping.CouponSyncRepository
import kotlinx.coroutines.runBlocking

object LaunchCouponCleanup {
    operator fun invoke(page: CouponSyncRepository.DiscountCouponDeletedIdsSyncPage) = runBlocking {
        DeleteCouponsSuspendLambda(page).invoke()
    }
}
