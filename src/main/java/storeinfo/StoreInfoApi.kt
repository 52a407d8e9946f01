/*
 * Declares a Retrofit POST to the store info endpoint that has no request body and returns a call
 * that may be null.
 */
package storeinfo

import com.ecwid.android.data.billing.storeinfo.model.StoreInfoResponse
import retrofit2.http.POST as GetRequest2
import retrofit2.Call

internal interface StoreInfoApi {
    @GetRequest2("storeInfo/{storeId}")
    fun getStoreInfo(): Call<StoreInfoResponse>?
}
