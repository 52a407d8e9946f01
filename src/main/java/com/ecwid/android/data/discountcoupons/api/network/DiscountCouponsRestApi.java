package com.ecwid.android.data.discountcoupons.api.network;

import com.ecwid.android.coupons.CouponUpdateRequest;
import com.ecwid.android.data.common.network.DeletedIdsResponse;
import com.ecwid.android.data.discountcoupons.api.network.create.CreatedCouponResponse;
import com.ecwid.android.data.discountcoupons.api.network.create.NewDiscountCouponDto;
import dates.DateValue;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Retrofit's REST related annotations, methods. REST Api methods declaration to the retrofit
 * library, which handles all the work. It knows nothing about the data, only requests with the url.
 */
interface DiscountCouponsRestApi {

    /**
     * Retrofit interfaces with plain return types run synchronously and block the calling thread,
     * so none of these calls may run on Android's main thread. The token goes in the query string,
     * and paging is done with offset and limit.
     */
    @GET("/api/v3/{storeId}/discount_coupons")
    DiscountCouponsResponse loadCoupons(@Path("storeId") String storeId,
                                        @Query("token") String token,
                                        @Query("offset") int offset,
                                        @Query("limit") int limit);

    /**
     * Loads coupons created from specified date
     *
     * @param storeId  id of store
     * @param token    token for authorization
     * @param fromDate load coupons created after this date
     * @param offset   offset for paging
     * @param limit    size of page
     */
    @GET("/api/v3/{storeId}/discount_coupons")
    DiscountCouponsResponse loadCreatedFrom(@Path("storeId") String storeId,
                                            @Query("token") String token,
                                            @Query("createdFrom") DateValue fromDate,
                                            @Query("offset") int offset,
                                            @Query("limit") int limit);

    /**
     * The server matches these query names exactly. This endpoint uses updatedFrom/updatedTo,
     * while the deleted-ids endpoint uses from_date/to_date.
     */
    @GET("/api/v3/{storeId}/discount_coupons")
    DiscountCouponsResponse loadUpdatedInRange(@Path("storeId") String storeId,
                                               @Query("token") String token,
                                               @Query("updatedFrom") DateValue from,
                                               @Query("updatedTo") DateValue to,
                                               @Query("offset") int offset,
                                               @Query("limit") int limit);

    /**
     * Loads ids of coupons deleted in the specified date range
     *
     * @param storeId  id of store
     * @param token    token for authorization
     * @param fromDate load coupons deleted after this date
     * @param toDate   load coupons deleted before this date
     * @param offset   offset
     * @param limit    size of page
     * @return list of coupons ids
     */
    @GET("/api/v3/{storeId}/discount_coupons/deleted")
    DeletedIdsResponse loadDeletedIdsInRange(@Path("storeId") String storeId,
                                             @Query("token") String token,
                                             @Query("from_date") DateValue fromDate,
                                             @Query("to_date") DateValue toDate,
                                             @Query("offset") int offset,
                                             @Query("limit") int limit);

    /**
     * Loads single discount coupon
     *
     * @param storeId          id of store
     * @param token            token for authorization
     * @param couponIdentifier identifier of coupon
     * @return loaded coupon
     */
    @GET("/api/v3/{storeId}/discount_coupons/{couponIdentifier}")
    DiscountCouponsResponse.Item loadCoupon(@Path("storeId") String storeId,
                                            @Query("token") String token,
                                            @Path("couponIdentifier") long couponIdentifier);

    /**
     * Loads single discount coupon
     *
     * @param storeId    id of store
     * @param token      token for authorization
     * @param couponCode code of coupon
     * @return loaded coupon
     */
    @GET("/api/v3/{storeId}/discount_coupons/{code}")
    DiscountCouponsResponse.Item loadCoupon(@Path("storeId") String storeId,
                                            @Query("token") String token,
                                            @Path("code") String couponCode);

    /**
     * Updates fields of discount coupon
     *
     * @param storeId          id of store
     * @param token            token for authorization
     * @param couponIdentifier identifier of updating coupon
     * @param couponUpdate     information required for update
     */
    @PUT("/api/v3/{storeId}/discount_coupons/{couponIdentifier}")
    Object updateCoupon(@Path("storeId") String storeId,
                        @Query("token") String token,
                        @Path("couponIdentifier") long couponIdentifier,
                        @Body CouponUpdateRequest couponUpdate);

    /**
     * Same endpoint as the other updateCoupon. Java overload resolution picks the method by the
     * body's declared type, and that type decides which JSON is sent.
     */
    @PUT("/api/v3/{storeId}/discount_coupons/{couponIdentifier}")
    Object updateCoupon(@Path("storeId") String storeId,
                        @Query("token") String token,
                        @Path("couponIdentifier") long couponIdentifier,
                        @Body com.ecwid.android.data.discountcoupons.api.network.update.CouponUpdate couponUpdate);

    /**
     * The body is serialized from NewDiscountCouponDto, and the response carries the id the server
     * assigned.
     */
    @POST("/api/v3/{storeId}/discount_coupons")
    CreatedCouponResponse createDiscountCoupon(@Path("storeId") String storeId,
                                               @Query("token") String token,
                                               @Body NewDiscountCouponDto couponDto);

    /**
     * Deletes the coupon
     *
     * @param storeId          id of store
     * @param token            token for authorization
     * @param couponIdentifier identifier of coupon
     */
    @DELETE("/api/v3/{storeId}/discount_coupons/{couponIdentifier}")
    Object deleteCoupon(@Path("storeId") String storeId,
                        @Query("token") String token,
                        @Path("couponIdentifier") long couponIdentifier);
}
