package app.core2

import app.network.HttpClientFactory
import app.secrets.EncryptedSecrets
import com.ecwid.android.secret.converters.SecretConverter
import com.ecwid.android.strings.MoshiShortenedStringConverter
import com.ecwid.android.utils.DateAdapter
import com.google.gson.annotations.SerializedName
import app.product.model.OptionType
import app.product.model.ProductOptionType
import app.product.model.UnknownOptionType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.math.BigDecimal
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

    /** The JSON of the API: Kotlin classes by reflection, with the app's own adapters and Gson's field names. */
    val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(SerializedNames)
            .add(DateAdapter())
            .add(MoshiShortenedStringConverter)
            .add(SecretConverter)
            .add(OptionTypeNames)
            .add(DecimalNumbers)
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    /** The API host of the current environment, e.g. "https://admin.partner-host.example". */
    val baseUrl: String
        get() = ApiEndpoints(EncryptedSecrets, EnvironmentResolver.currentEnvironment()).baseUrl

    /** The store API's error handling (ErrorResponseConsumer): a refused token (403), and a 402 (an ended plan, a suspended store). */
    private val errorRules = ErrorFlags(setOf(ErrorFlags.ErrorFlag.AUTH_FAILED, ErrorFlags.ErrorFlag.PAYMENT_REQUIRED))

    /** Authorised requests of the store API, with its error handling. */
    @JvmField
    @Volatile
    var retrofit: Retrofit = build(clientRegistry.getParametrizedClient(errorHandlingRules = errorRules))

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
            retrofit = build(clientRegistry.getParametrizedClient(errorHandlingRules = errorRules))
            uploadRetrofit = build(clientRegistry.getClient(HttpClientFactory.ClientConfig.LoggingConfig))
        }
    }

    @JvmStatic
    fun clear() = reset()
}

/**
 * The API's request and response classes name their JSON fields with Gson's @SerializedName (e.g. a product's "name"
 * for its title): the reflective adapter's JSON is renamed to and from those names.
 */
private object SerializedNames : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val names = Types.getRawType(type).declaredFields
            .mapNotNull { field -> field.getAnnotation(SerializedName::class.java)?.let { field.name to it.value } }.toMap()
        if (names.isEmpty()) return null
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        val properties = names.entries.associate { (property, name) -> name to property }
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? =
                delegate.fromJsonValue((reader.readJsonValue() as? Map<*, *>)?.mapKeys { (key, _) -> properties[key] ?: key })

            override fun toJson(writer: JsonWriter, value: Any?) {
                writer.jsonValue((delegate.toJsonValue(value) as? Map<*, *>)?.mapKeys { (key, _) -> names[key] ?: key })
            }
        }.nullSafe()
    }
}

/** A product option's type (an interface) by its API name, e.g. "SELECT"; a name this app does not know is kept as it is. */
internal object OptionTypeNames {
    @ToJson
    fun toJson(type: OptionType): String = type.jsonName()

    @FromJson
    fun fromJson(name: String): OptionType = ProductOptionType.entries.firstOrNull { it.jsonName() == name } ?: UnknownOptionType(name)
}

/** A decimal amount (e.g. the profile's currency rate) as the JSON number it is. */
internal object DecimalNumbers {
    @ToJson
    fun toJson(writer: JsonWriter, value: BigDecimal?) {
        writer.value(value)
    }

    @FromJson
    fun fromJson(number: String): BigDecimal = BigDecimal(number)
}
