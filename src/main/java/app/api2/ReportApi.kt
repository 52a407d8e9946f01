/*
 * Declares the Retrofit calls for two store report endpoints, the all-orders report and the
 * new-versus-repeat orders report. Each endpoint has two variants that differ only in their
 * Cache-Control request header. Each call returns an unexecuted Call that the caller must run.
 */
package app.api2

import com.ecwid.android.impl.common.data.ReportDetailsProportionalResponse
import com.ecwid.android.impl.common.data.ReportDetailsResponse
import retrofit2.Call
import retrofit2.http.GET as GetRequest
import retrofit2.http.Headers as Headers2
import retrofit2.http.Query

interface ReportApi {
    /**
     * no-cache asks caches to revalidate with the server before any stored response is used.
     */
    @Headers2("Cache-Control: no-cache")
    @GetRequest("api/v3/{storeId}/reports/allOrders")
    fun getAllOrders(
        @Query("startedFrom") startedFrom: Long,
        @Query("endedAt") endedAt: Long,
        @Query("comparePeriod") comparePeriod: String,
        @Query("timeScaleValue") timeScaleValue: String
    ): Call<ReportDetailsResponse?>

    @Headers2("Cache-Control: no-cache")
    @GetRequest("api/v3/{storeId}/reports/newOrdersVsRepeatOrders")
    fun getNewVsRepeatOrders(
        @Query("startedFrom") startedFrom: Long,
        @Query("endedAt") endedAt: Long,
        @Query("comparePeriod") comparePeriod: String
    ): Call<ReportDetailsProportionalResponse>

    /**
     * max-age=3600 accepts a cached response up to 3600 seconds old, so the same range can be
     * answered without a fresh server hit.
     */
    @Headers2("Cache-Control: max-age=3600")
    @GetRequest("api/v3/{storeId}/reports/newOrdersVsRepeatOrders")
    fun getNewVsRepeatOrdersCached(
        @Query("startedFrom") startedFrom: Long,
        @Query("endedAt") endedAt: Long,
        @Query("comparePeriod") comparePeriod: String
    ): Call<ReportDetailsProportionalResponse>

    @Headers2("Cache-Control: max-age=3600")
    @GetRequest("api/v3/{storeId}/reports/allOrders")
    fun getAllOrdersCached(
        @Query("startedFrom") startedFrom: Long,
        @Query("endedAt") endedAt: Long,
        @Query("comparePeriod") comparePeriod: String,
        @Query("timeScaleValue") timeScaleValue: String
    ): Call<ReportDetailsResponse?>
}
