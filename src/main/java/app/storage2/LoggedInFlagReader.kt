/*
 * Produces an unexecuted Retrofit call that reads the mobileAppHasLoggedInBefore boolean;
 * SetLoggedInBefore writes the same key.
 */
package app.storage2

import com.ecwid.android.data.appstorage.api.network.objects.AppStorageBooleanResponse
import retrofit2.Call

internal class LoggedInFlagReader(
  private val client: AppStorageClient
) : Function0<Call<AppStorageBooleanResponse>> {
  override fun invoke(): Call<AppStorageBooleanResponse> = client.getService().getBoolean("mobileAppHasLoggedInBefore")
}
