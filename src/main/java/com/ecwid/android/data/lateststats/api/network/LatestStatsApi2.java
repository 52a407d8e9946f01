/*
 * Declares a Retrofit GET request for the latest stats, sending the reviews-updates flag as a
 * query parameter.
 */
package com.ecwid.android.data.lateststats.api.network;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

interface LatestStatsApi2 {

    @GET("api/v3/{storeId}/latest-stats")
    Call<LatestStatsResponse> fetchLatestStats(@Query("reviewsUpdatesRequired") boolean reviewsUpdatesRequired);

}
