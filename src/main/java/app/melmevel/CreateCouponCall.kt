/*
 * Wraps one createCoupon request on the coupon API's Retrofit interface as a no-argument function
 * that returns the call's result untyped.
 */
package app.melmevel

import com.ecwid.android.data.melmevel.api.network.CouponApi
import com.ecwid.android.data.melmevel.api.network.CreateDiscountCouponRequestBody

internal class CreateCouponCall constructor(private val api: CouponApi, private val body:CreateDiscountCouponRequestBody) : Function0<Any> { override fun invoke(): Any {
        val value = api.retrofitApi.createCoupon(body)
        return value
    }
}
