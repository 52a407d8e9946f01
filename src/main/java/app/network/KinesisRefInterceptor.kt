/*
 * Adapts KinesisInterceptors.kinesisInterceptor to OkHttp's Interceptor interface by delegating
 * each call.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

class KinesisRefInterceptor(
    val owner: KinesisInterceptors,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return owner.kinesisInterceptor(chain)
    }
}
