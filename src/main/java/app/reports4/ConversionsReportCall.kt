/*
 * Deferred request factory. Invoking it creates the API from the shared Retrofit instance and
 * returns an unexecuted Call with the stored query values. noCache chooses between the cached and
 * the uncached endpoint.
 */
package app.reports4

import com.ecwid.android.impl.common.data.ReportDetailsResponse
import app.core2.RetrofitHolder
import retrofit2.Call

class ConversionsReportCall(
    private val noCache: Boolean,
    private val holder: ReportsApiHolder,
    private val startedFrom: Long,
    private val endedAt: Long,
    private val comparePeriod: String,
    private val timeScaleValue: String,
) : () -> Call<ReportDetailsResponse> {

    override fun invoke(): Call<ReportDetailsResponse> {
        val apiProvider: ConversionsReportApi =
            RetrofitHolder.retrofit.create(ConversionsReportApi::class.java)
        // When noCache is true, the request carries no-cache; when false, a response up to an hour
        // old may be reused.
        return if (noCache) {
            apiProvider.fetchConversions(
                startedFrom,
                endedAt,
                comparePeriod,
                timeScaleValue,
            )
        } else {
            apiProvider.fetchCachedConversions(
                startedFrom,
                endedAt,
                comparePeriod,
                timeScaleValue,
            )
        }
    }
}
