/*
 * Declares the Retrofit GET endpoints for three visitor reports. The aliased imports are
 * Retrofit's GET, Headers and Query annotations.
 */
package api

import com.ecwid.android.impl.common.data.ReportDetailsProportionalResponse
import com.ecwid.android.impl.common.data.ReportDetailsResponse
import retrofit2.Call
import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k_2
import retrofit2.http.Query as t_2

/**
 * Each report is declared twice, with the same path and query parameters. The two differ only in
 * their Cache-Control header, so callers choose freshness by choosing the method.
 */
interface ReportApi {

    /**
     * The no-cache header asks any HTTP cache to revalidate instead of serving a stored copy.
     * Because timescale is nullable, Retrofit leaves timeScaleValue out of the URL when it is
     * null.
     */
    @f_2("api/v3/{storeId}/reports/allTraffic")
    @k_2("Cache-Control: no-cache")
    fun getAllTraffic(
        @t_2("startedFrom") startDate: Long,
        @t_2("endedAt") endDate: Long,
        @t_2("comparePeriod") comparePeriod: String,
        @t_2("timeScaleValue") timescale: String?,
    ): Call<ReportDetailsResponse>

    /**
     * max-age=3600 allows a cached response up to one hour old to satisfy this request.
     */
    @f_2("api/v3/{storeId}/reports/allTraffic")
    @k_2("Cache-Control: max-age=3600")
    fun getAllTrafficCached(
        @t_2("startedFrom") startDate: Long,
        @t_2("endedAt") endDate: Long,
        @t_2("comparePeriod") comparePeriod: String,
        @t_2("timeScaleValue") timescale: String?,
    ): Call<ReportDetailsResponse>

    @f_2("api/v3/{storeId}/reports/newVsReturningVisitors")
    @k_2("Cache-Control: no-cache")
    fun getNewVsReturningVisitors(
        @t_2("startedFrom") startDate: Long,
        @t_2("endedAt") endDate: Long,
        @t_2("comparePeriod") comparePeriod: String,
    ): Call<ReportDetailsProportionalResponse>

    @f_2("api/v3/{storeId}/reports/newVsReturningVisitors")
    @k_2("Cache-Control: max-age=3600")
    fun getNewVsReturningVisitorsCached(
        @t_2("startedFrom") startDate: Long,
        @t_2("endedAt") endDate: Long,
        @t_2("comparePeriod") comparePeriod: String,
    ): Call<ReportDetailsProportionalResponse>

    /**
     * The device report takes only the period bounds, with no compare period or timescale.
     */
    @f_2("api/v3/{storeId}/reports/visitorsByDevice")
    @k_2("Cache-Control: no-cache")
    fun getVisitorsByDevice(
        @t_2("startedFrom") startDate: Long,
        @t_2("endedAt") endDate: Long,
    ): Call<ReportDetailsProportionalResponse>

    @f_2("api/v3/{storeId}/reports/visitorsByDevice")
    @k_2("Cache-Control: max-age=3600")
    fun getVisitorsByDeviceCached(
        @t_2("startedFrom") startDate: Long,
        @t_2("endedAt") endDate: Long,
    ): Call<ReportDetailsProportionalResponse>
}
