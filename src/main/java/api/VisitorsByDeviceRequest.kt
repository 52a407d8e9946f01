/*
 * Builds the visitors-by-device report call only when invoked. The noCache flag switches between
 * the no-cache endpoint and the hour-cached endpoint.
 */
package api

import api.ApiModule.provideApi
import com.ecwid.android.impl.common.data.ReportDetailsProportionalResponse
import retrofit2.Call

class VisitorsByDeviceRequest(
    private val noCache: Boolean,
    private val repository: ApiModule,
    private val startedFrom: Long,
    private val endedAt: Long,
) : Function0<Call<ReportDetailsProportionalResponse>> {

    override fun invoke(): Call<ReportDetailsProportionalResponse> {
        return if (noCache) {
            provideApi(repository).getVisitorsByDevice(startedFrom, endedAt)
        } else {
            provideApi(repository).getVisitorsByDeviceCached(startedFrom, endedAt)
        }
    }
}
