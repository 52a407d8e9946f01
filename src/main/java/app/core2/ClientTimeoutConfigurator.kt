/*
 * Function object that applies a timeout of 60 through HttpClientConfigurator to any OkHttp
 * builder passed in.
 */
package app.core2

import app.network.HttpClientConfigurator
import okhttp3.OkHttpClient

object ClientTimeoutConfigurator : (OkHttpClient.Builder) -> Unit {

    override fun invoke(builder: OkHttpClient.Builder) {
        HttpClientConfigurator.applyTimeout(builder, 60L)
    }

}
