/*
 * Declares the Retrofit endpoints that read and write one storage value by key under a store path;
 * fetchValue returns a Call that the caller must execute.
 */
package app.storage.remote

import com.ecwid.android.data.applicationstorage.api.network.ApplicationStorageDataResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface StorageApi {

    @GET("api/v3/{storeId}/storage/{key}")
    fun fetchValue(@Path("key") key: String): Call<ApplicationStorageDataResponse>

    @POST("api/v3/{storeId}/storage/{key}")
    fun saveValue(@Path("key") key: String, @Body value: Any?): Any
}
