/*
 * Same delegation as KinesisRefInterceptor; the factory uses it for the logging-config client.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

class KinesisRefInterceptorAlt(
    val owner: KinesisInterceptors,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return owner.kinesisInterceptor(chain)
    }
}
