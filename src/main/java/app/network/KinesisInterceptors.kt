/*
 * Sends each proxied response to the NetworkLogger and lazily provides one body-level HTTP logging
 * interceptor.
 */
package app.network

import app.core2.NetworkLogger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class KinesisInterceptors(
    val config: NetworkLogger,
) {
    fun kinesisInterceptor(chain: Interceptor.Chain): Response {
        val req = chain.request()
        // Logging happens only after proceed returns, so a call that throws is not logged.
        val res = chain.proceed(req)
        config.logResponse(req, res)
        return res
    }

    /**
     * Built on first access, then shared by later callers.
     */
    val loggingInterceptor by lazy {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        loggingInterceptor
    }

}
