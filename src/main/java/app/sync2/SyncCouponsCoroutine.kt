/*
 * Maps every coupon in the page to a Realm entity and writes the whole list through couponStorage
 * in a single insertOrReplaceAll3 call.
 */
package app.sync2

import melmevel.mapping.CouponSyncRepository
import melmevel.mapping.DiscountCouponMapper

suspend fun syncCouponsCoroutine(batch: CouponSyncRepository.DiscountCouponsSyncPage) {
    val fetcher =
        SyncService.couponsRepository
    val coupons = batch.coupons.map { responseItem ->
        DiscountCouponMapper.toRealmEntity(
            responseItem
        )
    }
    fetcher.couponStorage.insertOrReplaceAll3(coupons)
}
