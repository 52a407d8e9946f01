package app.core2

import okhttp3.OkHttpClient

/** Gives the builder a response cache in the cache directory [tag] (OkHttpCacheConfigurer), then applies [config]. */
fun OkHttpClient.Builder.configureCache(tag: String, config: ((OkHttpClient.Builder) -> Unit)?): OkHttpClient.Builder {
    OkHttpCacheConfigurer.configureCache(this, tag, config)
    return this
}

/** The reports clients' cache: successful responses are kept (CacheControlInterceptor). */
object ReportsCachePolicy : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.addNetworkInterceptor(CacheControlInterceptor.INSTANCE)
    }
}

/** The new reports client's cache: every response is kept (CacheControlInterceptor2). */
object NewReportsCachePolicy : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.addNetworkInterceptor(CacheControlInterceptor2.INSTANCE)
    }
}
