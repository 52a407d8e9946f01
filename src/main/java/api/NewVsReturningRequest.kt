/*
 * Builds the new-vs-returning visitors report call only when invoked. It carries the period bounds
 * and compare period through unchanged.
 */
package api

import api.ApiModule.provideApi
import com.ecwid.android.impl.common.data.ReportDetailsProportionalResponse
import retrofit2.Call

class NewVsReturningRequest(
    private val noCache: Boolean,
    private val repository: ApiModule,
    private val startedFrom: Long,
    private val endedAt: Long,
    private val comparePeriod: String,
) : Function0<Call<ReportDetailsProportionalResponse>> {

    override fun invoke(): Call<ReportDetailsProportionalResponse> {
        // True selects the endpoint sent with a no-cache header. False selects the one that
        // accepts a response cached for up to an hour.
        return if (noCache) {
            provideApi(repository).getNewVsReturningVisitors(startedFrom, endedAt, comparePeriod)
        } else {
            provideApi(repository).getNewVsReturningVisitorsCached(startedFrom, endedAt, comparePeriod)
        }
    }
}
