/*
 * Declares the Retrofit endpoint that reads a store's application record, sending the token as the
 * Authorization header.
 */
package storestatus

import retrofit2.http.GET as GetRequest
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.Call

interface ApplicationApi {
    @GetRequest("api/v3/{storeId}/application")
    fun getApplication(@Path("storeId") storeId: String, @Header("Authorization") accessToken: String?): Call<Any>
}
