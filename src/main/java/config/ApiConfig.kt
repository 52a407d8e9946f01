package config

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ecwid.android.secret.converters.SecretConvertersKt
import com.google.gson.JsonParseException

/**
 * The JSON setup of the app's plain HTTP clients and of push payloads: one Gson, for Retrofit's converter, and a
 * reader around it that takes the class first.
 */
object ApiConfig {

    /** The Gson that reads and writes the JSON. */
    @JvmStatic
    val converter: Gson by lazy { GsonBuilder().also(SecretConvertersKt::registerAdapters).create() }

    /** Reads JSON into objects of a class. */
    @JvmStatic
    val gson: JsonReader by lazy { JsonReader(converter) }

    /**
     * Gson.fromJson with the class first. Null JSON, blank JSON and JSON that does not parse give null.
     */
    class JsonReader(private val gson: Gson) {

        fun <T> fromJson(type: Class<T>, json: String?): T? {
            if (json.isNullOrBlank()) return null
            return try {
                gson.fromJson(json, type)
            } catch (e: JsonParseException) {
                null
            }
        }
    }
}
