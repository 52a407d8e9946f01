package com.ecwid.android.data.melmevel.api.network

import retrofit2.Call

/** The request for one coupon by its id: each invoke asks [api] for a new call. */
class CouponByIdRequest(private val api: CouponApi, private val id: Long) : () -> Call<MelmeVelResponse.Item> {
    override fun invoke(): Call<MelmeVelResponse.Item> = api.retrofitApi.getCoupon(id)
}
