/*
 * Builds OkHttp clients for a fixed set of configurations and caches each one, so repeated
 * requests with an equal config return the same client instance. getClient looks up or creates a
 * client while holding the factory's monitor. createClient picks a builder recipe by config
 * variant. getParametrizedClient derives a Parametrized config from its arguments and then goes
 * through getClient. Every recipe adds an interceptor that delegates to the shared kinesis
 * instance, so all clients report their responses through it.
 */
package app.network

import app.core2.ClientTimeoutConfigurator
import app.core2.ErrorFlags
import app.core2.ErrorInterceptor
import app.core2.NewReportsCachePolicy
import app.core2.ReportsCachePolicy
import app.core2.StoreUrlInterceptor
import app.core2.TrafficStatsInterceptor
import app.core2.configureCache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientFactory(
    val kinesis: KinesisInterceptors
) {
    /**
     * These are cache keys: the objects are singletons and Parametrized is a data class, so
     * configs with equal fields map to one client.
     */
    sealed interface ClientConfig {
        object ReportsConfig : ClientConfig
        object NewReportsConfig : ClientConfig
        object LoggingConfig : ClientConfig
        data class Parametrized(
            val cacheDir: String,
            val isAuthIntercepted: Boolean,
            val errorHandlingRules: ErrorFlags,
            val clientBuilderSettings: ClientTimeoutConfigurator?,
        ) : ClientConfig
    }

    /**
     * Accessed here only inside synchronized(this) blocks.
     */
    @JvmField
    val clientCache: MutableMap<ClientConfig, OkHttpClient> = mutableMapOf()

    init {
        reset()
    }

    private fun reset() {
        synchronized(this) {
            clientCache.clear()
        }
    }

    private fun createClient(config: ClientConfig): OkHttpClient {
        return when (config) {
            ClientConfig.ReportsConfig -> {
                // The reports and new-reports recipes differ only in cache directory and cache
                // policy.
                val builder = OkHttpClient.Builder()
                    .setTimeouts(30L)
                    .configureCache("reports", ReportsCachePolicy)
                    .addInterceptor(StoreUrlInterceptor)
                    .addNetworkInterceptor(KinesisRefInterceptor(kinesis))
                // the logging interceptor is initialized but not attached to the client
                kinesis.loggingInterceptor
                builder.build()

            }
            ClientConfig.NewReportsConfig -> {
                val builder = OkHttpClient.Builder()
                    .setTimeouts(30L)
                    .configureCache("new_reports", NewReportsCachePolicy)
                    .addInterceptor(StoreUrlInterceptor)
                    .addNetworkInterceptor(KinesisRefInterceptor(kinesis))
                // the logging interceptor is initialized but not attached to the client
                kinesis.loggingInterceptor
                builder.build()
            }
            ClientConfig.LoggingConfig -> {
                val kinesisRef: Interceptor = KinesisRefInterceptorAlt(kinesis)
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.NONE
                // Here StoreUrlInterceptor runs as a network interceptor, unlike in the other
                // recipes, and a logging interceptor at NONE level sits at the application layer.
                return OkHttpClient.Builder()
                    .setTimeouts(180L)
                    .addNetworkInterceptor(StoreUrlInterceptor)
                    .addNetworkInterceptor(kinesisRef)
                    .addInterceptor(interceptor)
                    .build()
            }
            is ClientConfig.Parametrized -> {
                val cache = OkHttpClient.Builder()
                    .setTimeouts(30L)
                    .configureCache(config.cacheDir, null)

                if (config.isAuthIntercepted) {
                    cache.addInterceptor(StoreUrlInterceptor)
                }

                // These are added as network interceptors in this order, so ErrorInterceptor is
                // innermost and sees each response before the Kinesis logger and the traffic stats
                // interceptor do.
                val interceptors = listOf<Interceptor>(
                    TrafficStatsInterceptor(),
                    KinesisRefInterceptor(kinesis),
                    ErrorInterceptor(config.errorHandlingRules),
                )

                cache.also { cache ->
                    interceptors.forEach { interceptor ->
                        cache.addNetworkInterceptor(interceptor)
                    }
                }

                // the logging interceptor is initialized but not attached to the client
                kinesis.loggingInterceptor
                // Runs after the cache and interceptors are set, so it can adjust the complete
                // builder just before build.
                config.clientBuilderSettings?.invoke(cache)
                return cache.build()
            }
        }
    }

    fun getClient(config: ClientConfig): OkHttpClient {
        return synchronized(this) {
            // getOrPut builds at most once per key while the monitor is held, and a throwing
            // createClient leaves no entry behind.
            clientCache.getOrPut(config) { createClient(config) }
        }
    }

    fun getParametrizedClient(
        isAuthIntercepted: Boolean = true,
        errorHandlingRules: ErrorFlags = ErrorFlags(setOf(ErrorFlags.ErrorFlag.AUTH_FAILED)),
    ): OkHttpClient = synchronized(this) {
        // For example, passing true gives a cacheDir of client_true_ followed by the rules' string
        // form; a cache hit also needs ErrorFlags instances that compare equal.
        val config = ClientConfig.Parametrized(
            cacheDir = "client_${isAuthIntercepted}_$errorHandlingRules",
            isAuthIntercepted = isAuthIntercepted,
            errorHandlingRules = errorHandlingRules,
            clientBuilderSettings = null,
        )

        // This re-enters the monitor already held, which JVM locks allow.
        getClient(config)
    }
}
