package app.storage2

import com.ecwid.android.data.appstorage.api.network.objects.AppStorageStringResponse
import retrofit2.Call

/**
 * Produces an unexecuted Retrofit call that reads the storeSetup string, the same key
 * DeferredAction writes store-setup objects to.
 */
internal class StoreSetupReader(
  private val client: AppStorageClient
) : Function0<Call<AppStorageStringResponse>> {
  override fun invoke(): Call<AppStorageStringResponse> = client.getService().getString("storeSetup")
}
