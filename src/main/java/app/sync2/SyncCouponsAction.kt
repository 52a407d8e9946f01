package app.sync2

import melmevel.mapping.CouponSyncRepository
import kotlinx.coroutines.runBlocking

object SyncCouponsAction : (CouponSyncRepository.MelmeVelSyncPage) -> Unit {
    override fun invoke(batch: CouponSyncRepository.MelmeVelSyncPage) {
        // Blocks the calling thread until the coupons are saved.
        runBlocking { syncCouponsCoroutine(batch) }
    }
}
