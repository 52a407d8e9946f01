package app.core2

import app.network.HttpClientFactory
import app.secrets.EncryptedSecrets
import com.ecwid.android.secret.converters.SecretConverter
import com.ecwid.android.strings.MoshiShortenedStringConverter
import com.ecwid.android.utils.DateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.endpoints.ApiEndpoints

/**
 * The Retrofit instances of the store API. Every service is created from them on use; their base URL is the
 * host of the app's environment (ApiEndpoints), their clients come from the HttpClientFactory that Koin holds.
 * After the clients are cleared (logout, store deleted), reset() builds them anew.
 */
object RetrofitHolder : KoinComponent {

    /** The factory of the HTTP clients, one per client config. */
    @JvmField
    val client: Lazy<HttpClientFactory> = inject()

    val clientRegistry: HttpClientFactory
        get() = client.value

    val serviceCache: Lazy<HttpClientFactory>
        get() = client

    /** The JSON of the API: Kotlin classes by reflection, with the app's own adapters. */
    val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(DateAdapter())
            .add(MoshiShortenedStringConverter)
            .add(SecretConverter)
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    /** The API host of the current environment, e.g. "https://admin.partner-host.example". */
    val baseUrl: String
        get() = ApiEndpoints(EncryptedSecrets, EnvironmentResolver.currentEnvironment()).baseUrl

    /** Authorised requests of the store API, with its error handling. */
    @JvmField
    @Volatile
    var retrofit: Retrofit = build(clientRegistry.getParametrizedClient())

    /** Uploads of images and videos: the client with the long timeouts. */
    @Volatile
    var uploadRetrofit: Retrofit = build(clientRegistry.getClient(HttpClientFactory.ClientConfig.LoggingConfig))
        private set

    val instance: Retrofit
        get() = retrofit

    val defaultRetrofit: Retrofit
        get() = retrofit

    val catalogRetrofit: Retrofit
        get() = retrofit

    val priceRetrofit: Retrofit
        get() = retrofit

    val ordersRetrofit: Retrofit
        get() = retrofit

    private fun build(httpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /** Builds the instances again from the factory's current clients. */
    @JvmStatic
    fun reset() {
        synchronized(this) {
            retrofit = build(clientRegistry.getParametrizedClient())
            uploadRetrofit = build(clientRegistry.getClient(HttpClientFactory.ClientConfig.LoggingConfig))
        }
    }

    @JvmStatic
    fun clear() = reset()
}
