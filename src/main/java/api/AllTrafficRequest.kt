/*
 * Builds the all-traffic report call only when invoked, so whoever runs it decides when the
 * request is created. The noCache flag picks which of two endpoint variants is used.
 */
package api

import api.ApiModule.provideApi
import com.ecwid.android.impl.common.data.ReportDetailsResponse
import retrofit2.Call

class AllTrafficRequest(
    private val noCache: Boolean,
    private val repository: ApiModule,
    private val startedFrom: Long,
    private val endedAt: Long,
    private val comparePeriod: String,
    private val timeScaleValue: String,
) : Function0<Call<ReportDetailsResponse>> {

    override fun invoke(): Call<ReportDetailsResponse> {
        // True selects the variant sent with a no-cache header. False selects the one that allows
        // an hour-old cached response.
        return if (noCache) {
            provideApi(repository).getAllTraffic(startedFrom, endedAt, comparePeriod, timeScaleValue)
        } else {
            provideApi(repository).getAllTrafficCached(startedFrom, endedAt, comparePeriod, timeScaleValue)
        }
    }
}
