package com.ecwid.android.data.melmevel.api.network

import app.core2.CallExecutor
import app.core2.RetrofitHolder
import com.ecwid.android.data.common.network.DeletedIdsResponse
import dates.DateValue
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The discount coupon endpoints. Each call (app.melmevel.*Call) asks [retrofitApi] for a Call when
 * it runs; the store id in the paths is filled in by the shared Retrofit instance.
 */
class CouponApi {

    /**
     * Creates a new proxy on every access, and throws NullPointerException while
     * RetrofitHolder.retrofit is still null.
     */
    val retrofitApi: RetrofitApi
        get() = RetrofitHolder.retrofit!!.create(RetrofitApi::class.java)

    /**
     * Loads the first page of coupons whose code matches [query] (all coupons for null), in the
     * continuation-passing form that DiscountCouponsContinuation resumes.
     */
    fun fetchCoupons(query: String?, continuation: Continuation<Any?>): Any? =
        (suspend { CallExecutor.executeCall(retrofitApi.getCoupons(query, 0, PAGE_SIZE)) })
            .startCoroutineUninterceptedOrReturn(continuation)

    interface RetrofitApi {

        @POST("api/v3/{storeId}/discount_coupons")
        fun createCoupon(@Body body: CreateDiscountCouponRequestBody): Call<Any>

        @DELETE("api/v3/{storeId}/discount_coupons/{couponId}")
        fun deleteCoupon(@Path("couponId") couponId: Long): Call<Any>

        @GET("api/v3/{storeId}/discount_coupons")
        fun getCoupons(
            @Query("code") query: String?,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int
        ): Call<DiscountCouponsResponse>

        @GET("api/v3/{storeId}/discount_coupons/{couponId}")
        fun getCoupon(@Path("couponId") couponId: Long): Call<DiscountCouponsResponse.Item>

        /**
         * Coupons updated between [from] and [to].
         */
        @GET("api/v3/{storeId}/discount_coupons")
        fun listCoupons(
            @Query("updatedFrom") from: DateValue,
            @Query("updatedTo") to: DateValue,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int
        ): Call<DiscountCouponsResponse>

        /**
         * Ids of the coupons deleted between [from] and [to]; this endpoint names its bounds
         * from_date and to_date.
         */
        @GET("api/v3/{storeId}/discount_coupons/deleted")
        fun searchCoupons(
            @Query("from_date") from: DateValue,
            @Query("to_date") to: DateValue,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int
        ): Call<DeletedIdsResponse>

        @PUT("api/v3/{storeId}/discount_coupons/{couponId}")
        fun updateCoupon(
            @Path("couponId") couponId: Long,
            @Body body: UpdateDiscountCouponRequestBody
        ): Call<Any>

        @PUT("api/v3/{storeId}/discount_coupons/{couponId}")
        fun uploadCouponFile(
            @Path("couponId") couponId: Long,
            @Body body: RequestBody
        ): Call<Any>
    }

    companion object {
        private const val PAGE_SIZE = 100

        /** An empty JSON object: a PUT that changes nothing but touches the coupon. */
        @JvmField
        val emptyRequestBody: RequestBody = "{}".toRequestBody()
    }
}
