/*
 * Retrofit calls that use one storage path per key: GET reads a boolean or a string, and PUT
 * writes a boolean or a store-setup body.
 */
package app.storage2

import retrofit2.http.Body
import retrofit2.http.GET as GetRequest
import retrofit2.http.PUT as GetRequest2
import retrofit2.http.Path as Path2
import com.ecwid.android.data.appstorage.api.network.objects.AppStorageBooleanResponse
import com.ecwid.android.data.appstorage.api.network.objects.AppStorageStringResponse
import com.ecwid.android.data.appstorage.api.network.objects.StoreSetupNetworkParams
import retrofit2.Call

/** Retrofit service for the AppStorage endpoints. */
interface AppStorageService {
  /**
   * Used by readBoolean and LoggedInFlagReader.
   */
  @GetRequest("api/v3/{storeId}/storage/{key}")
  fun getBoolean(@Path2("key") key: String): Call<AppStorageBooleanResponse>

  /**
   * GetRequest2 is an alias for PUT, so this call writes rather than reads.
   */
  @GetRequest2("api/v3/{storeId}/storage/{key}")
  fun saveStoreSetup(
    @Path2("key") key: String,
    @Body value: StoreSetupNetworkParams
  ): Call<Any>

  @GetRequest("api/v3/{storeId}/storage/{key}")
  fun getString(@Path2("key") key: String): Call<AppStorageStringResponse>

  /**
   * This is also a PUT, through the GetRequest2 alias.
   */
  @GetRequest2("api/v3/{storeId}/storage/{key}")
  fun saveBoolean(@Path2("key") key: String, @Body value: Boolean): Call<Any>
}
