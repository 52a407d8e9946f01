/*
 * Fetches an IpAddress through a Retrofit API that IpApiFactory builds lazily on the first lookup
 * and reuses afterwards; any failure, including building the client, yields null.
 */
package ip

import com.ecwid.android.data.signup.api.network.objects.IpAddress
import config.ApiConfig
import app.core2.CallExecutor
import retrofit2.http.GET as GetRequest
import retrofit2.Call

class IpService {
    val source = ApiConfig
    private val api = lazy(IpApiFactory(this))

    // Returns null when the lookup fails for any reason.
    fun getIpAddress(): IpAddress? = runCatching {
        CallExecutor.executeLazily { api.value.fetchIpAddress() }
    }.getOrNull()

    interface IpApi {
        @GetRequest("?format=json")
        fun fetchIpAddress(): Call<IpAddress>
    }
}
