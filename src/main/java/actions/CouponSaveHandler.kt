/*
 * Changes a coupon's status. It sends a payload holding only the new status through
 * loadCouponRetrying, then posts DiscountCouponStatusUpdated on success or
 * DiscountCouponStatusUpdateError with the failure's error.
 */
package actions

import app.couponscreens.CouponScreens.CouponScreen
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.CouponStatus
import com.ecwid.android.data.melmevel.objects.DiscountCouponUpdateData
import melmevel.events.DiscountCouponStatusUpdateError
import melmevel.events.DiscountCouponStatusUpdated
import melmevel.mapping.CouponSyncRepository

class CouponSaveHandler(
    private val status: CouponStatus,
    private val repository: CouponsViewModel,
    private val couponId: Long,
    private val logTag: CouponScreen,
) {
    suspend fun handle() {
        val result = repository.loadCouponRetrying(
            couponId = couponId,
            data = DiscountCouponUpdateData(status = status),
            screen = logTag,
        )
        // The success event repeats the status that was requested; nothing is read from
        // result.coupon.
        when (result) {
            is CouponSyncRepository.LookupResult.Success ->
                repository.postEvent(DiscountCouponStatusUpdated(couponId, status))

            is CouponSyncRepository.LookupResult.LookupFailure ->
                repository.postEvent(DiscountCouponStatusUpdateError(couponId, result.error))
        }
    }
}
