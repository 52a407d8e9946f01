/*
 * Registers CacheControlInterceptor.INSTANCE as a network interceptor on the given OkHttpClient
 * builder.
 */
package app.core2

import okhttp3.OkHttpClient

internal object CertificateInterceptorInstaller : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
            builder.addNetworkInterceptor(CacheControlInterceptor.INSTANCE)
    }
}
