/*
 * Retrofit interface that declares the conversions report endpoint twice, so callers choose
 * caching through the Cache-Control request header.
 */
package app.reports4

import com.ecwid.android.impl.common.data.ReportDetailsResponse
import retrofit2.Call
import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k_2
import retrofit2.http.Query as t_2

interface ConversionsReportApi {

    /**
     * Allows a cached response up to 3600 seconds (one hour) old.
     */
    @f_2("api/v3/{storeId}/reports/conversions")
    @k_2("Cache-Control: max-age=3600")
    fun fetchCachedConversions(
        @t_2("startedFrom") startedFrom: Long,
        @t_2("endedAt") endedAt: Long,
        @t_2("comparePeriod") comparePeriod: String,
        @t_2("timeScaleValue") timeScaleValue: String,
    ): Call<ReportDetailsResponse>

    /**
     * Asks for revalidation instead of reusing a cached response.
     */
    @f_2("api/v3/{storeId}/reports/conversions")
    @k_2("Cache-Control: no-cache")
    fun fetchConversions(
        @t_2("startedFrom") startedFrom: Long,
        @t_2("endedAt") endedAt: Long,
        @t_2("comparePeriod") comparePeriod: String,
        @t_2("timeScaleValue") timeScaleValue: String,
    ): Call<ReportDetailsResponse>
}
