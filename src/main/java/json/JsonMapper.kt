package json

import com.google.gson.Gson

/** Reads the JSON that a web page hands over into an object of the given class (Gson). */
class JsonMapper {
    private val gson = Gson()

    /** The object that [json] describes, or null for a null or empty text. */
    fun fromJson(type: Class<*>, json: String?): Any? = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
