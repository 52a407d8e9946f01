/*
 * Wraps a deleteCoupon request for one coupon id as a function that returns the untyped call
 * result.
 */
package app.melmevel

import com.ecwid.android.data.melmevel.api.network.CouponApi

internal class DeleteCouponCall constructor(private val api: CouponApi, private val couponId:Long) : Function0<Any> { override fun invoke(): Any {
        val value = api.retrofitApi.deleteCoupon(couponId)
        return value
    }
}
