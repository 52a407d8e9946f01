package app.sync2

import melmevel.mapping.CouponSyncRepository
import kotlinx.coroutines.runBlocking

object SyncCouponsAction : (CouponSyncRepository.CouponsBatch) -> Unit {
    override fun invoke(batch: CouponSyncRepository.CouponsBatch) {
        // Blocks the calling thread until the coupons are saved.
        runBlocking { syncCouponsCoroutine(batch) }
    }
}
