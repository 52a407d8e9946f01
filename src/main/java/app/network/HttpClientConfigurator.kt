package app.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** Settings shared by the app's HTTP clients. */
object HttpClientConfigurator {

    /** One timeout of [seconds] for connecting, reading and writing. */
    @JvmStatic
    fun applyTimeout(builder: OkHttpClient.Builder, seconds: Long): OkHttpClient.Builder =
        builder.connectTimeout(seconds, TimeUnit.SECONDS)
            .readTimeout(seconds, TimeUnit.SECONDS)
            .writeTimeout(seconds, TimeUnit.SECONDS)
}

/** [HttpClientConfigurator.applyTimeout] in the form that the client factory calls it. */
fun OkHttpClient.Builder.setTimeouts(seconds: Long): OkHttpClient.Builder = HttpClientConfigurator.applyTimeout(this, seconds)
