/*
 * Wraps an updateCoupon request that sends an update body for one coupon id, and returns the
 * untyped call result when invoked.
 */
package app.melmevel

import com.ecwid.android.data.melmevel.api.network.CouponApi
import com.ecwid.android.data.melmevel.api.network.UpdateDiscountCouponRequestBody

internal class UpdateCouponCall constructor(private val api: CouponApi, private val couponId:Long, private val body:UpdateDiscountCouponRequestBody) : Function0<Any> { override fun invoke(): Any {
        val value = api.retrofitApi.updateCoupon(couponId, body)
        return value
    }
}
