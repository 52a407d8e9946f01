/*
 * Loads discount coupons by id for the generic entity repository, using a coupon sync repository
 * taken from the global Koin container.
 */
package melmevel

import app.paging2.EntityRepository
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import melmevel.mapping.CouponSyncRepository
import org.koin.core.context.GlobalContext
import server.endpoints.KoinAccess

class DiscountCouponLoader(id: Long) : EntityRepository<DiscountCoupon, Long>(id) {
    /**
     * Resolved once, when the loader is constructed, so a CouponSyncRepository must already be
     * registered with Koin.
     */
    private val couponService =
        KoinAccess.koin(GlobalContext)
            .get<CouponSyncRepository>(CouponSyncRepository::class, null, null)

    suspend fun loadDiscountCoupon(id: Long): DiscountCoupon? {
        // A failed Result becomes null, so callers see a failure and a missing coupon the same
        // way.
        return couponService.getCoupon(id, fetchIfMissing = true).getOrNull()
    }

    override suspend fun fetch(id: Long): DiscountCoupon? {
        return loadDiscountCoupon(id)
    }

}
