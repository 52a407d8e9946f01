/*
 * Deletes the coupons whose ids arrive in a sync page, running every deletion inside one
 * USER-priority block on the app dispatcher with the realm that block supplies.
 */
package app.sync2

import app.realm2.AppDispatchers
import lambdas.CouponDeleteByIdLambda
import melmevel.mapping.CouponSyncRepository

class DeleteCouponsSuspendLambda(private val request: CouponSyncRepository.DiscountCouponDeletedIdsSyncPage) {
    suspend operator fun invoke() {
        val couponStorage = SyncService.couponsRepository.couponStorage
        val deletedCouponIds = request.couponDeletedIds
        // An empty page returns before anything is dispatched.
        if (deletedCouponIds.isEmpty()) {
            return
        }
        AppDispatchers.runWithPriority(AppDispatchers.Priority.USER) { realm ->
            deletedCouponIds.forEach { CouponDeleteByIdLambda(couponStorage, it)(realm) }
        }
    }
}
