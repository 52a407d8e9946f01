package storestatus

import http.GetRequest
import http.Header
import http.Path
import retrofit2.Call

interface ApplicationApi {
    /**
     * Here storeId is bound from the caller, unlike the invoice endpoints.
     */
    @GetRequest("api/v3/{storeId}/application")
    fun getApplication(@Path("storeId") storeId: String, @Header("Authorization") accessToken: String?): Call<Any>
}
