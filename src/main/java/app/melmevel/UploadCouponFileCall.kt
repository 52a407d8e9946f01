/*
 * Wraps an uploadCouponFile request for one coupon id that always sends CouponApi's shared empty
 * request body, and returns the untyped result.
 */
package app.melmevel

import com.ecwid.android.data.melmevel.api.network.CouponApi

internal class UploadCouponFileCall constructor(private val api: CouponApi, private val couponId:Long) : Function0<Any> { override fun invoke(): Any {
        val retrofitApi = api.retrofitApi
        val emptyBody = CouponApi.emptyRequestBody
        val value = retrofitApi.uploadCouponFile(couponId, emptyBody)
        return value
    }
}
