package com.ecwid.android.data.lateststats.api.network;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Retrofit's REST related annotations, methods. REST Api methods declaration to the retrofit
 * library, which handles all the work. It knows nothing about the data, only requests with the url.
 */
interface LatestStatsRestApi {

    /**
     * Synchronous call that blocks its thread. The token is sent as a query parameter.
     */
    @GET("/api/v3/{storeId}/latest-stats")
    LatestStatsResponse loadLatestStats(@Path("storeId") String storeId,
                                        @Query("token") String token);
}
