/*
 * Looks up the public IP address by calling an external service. The Retrofit adapter for that
 * call is built when the class is constructed, and Gson converts the JSON reply into IpAddress.
 */
package com.ecwid.android.data.signup.api.network

import com.ecwid.android.data.signup.api.network.objects.IpAddress
import com.ecwid.android.utils.RetrofitLogging
import com.ecwid.android.utils.json.GsonProvider
import retrofit.RestAdapter
import retrofit.converter.GsonConverter
import retrofit.http.GET

class IpAddressNetworkApi {

    private val externalIpApi: ExternalIpApi = RestAdapter.Builder()
            .setEndpoint("https://api.ipify.org")
            .setLogLevel(RetrofitLogging.logLevel())
            .setConverter(GsonConverter(GsonProvider.gson()))
            .build()
            .create(ExternalIpApi::class.java)

    fun loadIpAddress(): IpAddress {
        return externalIpApi.getExternalIp()
    }

    interface ExternalIpApi {
        /**
         * format=json asks the service for a JSON reply so that the Gson converter can parse it.
         */
        @GET("/?format=json")
        fun getExternalIp(): IpAddress
    }
}
