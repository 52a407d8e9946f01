package app.sync2

import melmevel.mapping.CouponSyncRepository
import melmevel.mapping.DiscountCouponMapper

/**
 * Maps the whole batch first and then saves it in one call; an empty batch saves an empty list.
 */
suspend fun syncCouponsCoroutine(batch: CouponSyncRepository.CouponsBatch) {
    val fetcher =
        SyncService.couponsRepository.fetcher
    val coupons = batch.items.map { responseItem ->
        DiscountCouponMapper.toRealmEntity(
            responseItem
        )
    }
    fetcher.repository.couponStorage.saveAll(coupons)
}
