/*
 * Declares a Retrofit endpoint that fetches the store's applications list as a deferred call.
 */
package app.applications

import retrofit2.http.GET as GetRequest
import com.ecwid.android.data.applications.ApplicationsResponse
import retrofit2.Call

/**
 * Api calls for applications module
 */

interface ApplicationsApi {
    @GetRequest("api/v3/{storeId}/applications")
    fun listApplications(): Call<ApplicationsResponse>
}
