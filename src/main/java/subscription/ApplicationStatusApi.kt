/*
 * Declares the Retrofit GET for the store's application status and returns an unexecuted Call.
 */
package subscription

import com.ecwid.android.data.applicationstatus.api.network.ApplicationStatusResponse
import retrofit2.http.GET as GetRequest
import retrofit2.Call

interface ApplicationStatusApi {
    @GetRequest("api/v3/{storeId}/application")
    fun getApplicationStatus(): Call<ApplicationStatusResponse>
}
