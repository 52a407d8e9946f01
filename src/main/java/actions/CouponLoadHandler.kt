/*
 * Loads a coupon by id through loadCouponRetrying, with a payload that holds only the given code
 * as its name. On success it passes the returned coupon to loadDetailsAndPost with
 * CouponModelMapper as the onLoaded mapper. On failure it posts a DiscountCouponLoadError with the
 * failure's error.
 */
package actions

import app.couponscreens.CouponScreens.CouponScreen
import com.ecwid.android.data.melmevel.objects.DiscountCouponUpdateData
import melmevel.events.DiscountCouponLoadError
import melmevel.mapping.CouponSyncRepository

class CouponLoadHandler(
    private val couponCode: String,
    private val repository: CouponsViewModel,
    private val couponId: Long,
    private val logTag: CouponScreen,
) {
    suspend fun handle() {
        // logTag goes through unchanged as the screen argument.
        val result = repository.loadCouponRetrying(
            couponId = couponId,
            data = DiscountCouponUpdateData(name = couponCode),
            screen = logTag,
        )
        when (result) {
            is CouponSyncRepository.LookupResult.Success ->
                repository.loadDetailsAndPost(couponId, result.coupon, onLoaded = CouponModelMapper)

            is CouponSyncRepository.LookupResult.LookupFailure ->
                repository.postEvent(DiscountCouponLoadError(couponId, result.error))
        }
    }
}
