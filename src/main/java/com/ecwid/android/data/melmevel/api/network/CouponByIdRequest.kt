package com.ecwid.android.data.melmevel.api.network

import retrofit2.Call

/** The request for one coupon by its id: each invoke asks [api] for a new call. */
class CouponByIdRequest(private val api: CouponApi, private val id: Long) : () -> Call<DiscountCouponsResponse.Item> {
    override fun invoke(): Call<DiscountCouponsResponse.Item> = api.retrofitApi.getCoupon(id)
}
