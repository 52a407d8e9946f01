/*
 * Declares two Retrofit calls for store stats over a time range that differ only in caching; the
 * store id fills the path, and the token and bounds go in the query.
 */
package com.ecwid.android.reportsrepository.reports

import com.ecwid.android.reportsdata.model.StatsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface ReportsRetrofitApi {

    @GET("/api/v3/{storeId}/stats/fenimor_this_will_be_deleted_soon")
    fun getStatsAndReportsByIntervalWithCache(
            @Path("storeId") storeId: String,
            @Query("token") token: String,
            @Query("from") startTimeStamp: Long?,
            @Query("to") endTimeStamp: Long?
    ) : Call<StatsResponse>

    /**
     * The no-cache header makes any HTTP cache revalidate with the server before a stored response
     * is reused.
     */
    @GET("/api/v3/{storeId}/stats/fenimor_this_will_be_deleted_soon")
    @Headers("Cache-Control: no-cache")
    fun getStatsAndReportsByIntervalWithoutCache(
            @Path("storeId") storeId: String,
            @Query("token") token: String,
            @Query("from") startTimeStamp: Long?,
            @Query("to") endTimeStamp: Long?
    ) : Call<StatsResponse>

}
