package survey

import com.google.gson.JsonObject

/** Reads the fields of a saved survey measurement. */
object SurveyUtils {

    /** The string under [key], or [default] when the key is missing or null. */
    @JvmStatic
    fun stringOrEmpty(json: JsonObject, key: String, default: String): String {
        val element = json[key]
        return if (element == null || element.isJsonNull) default else element.asString
    }

    /** The nested "properties" object as a map of strings; empty when there is none. */
    @JvmStatic
    fun properties(json: JsonObject): Map<String, String> {
        val element = json["properties"]
        if (element == null || !element.isJsonObject) return emptyMap()
        return element.asJsonObject.entrySet()
            .filter { !it.value.isJsonNull }
            .associate { it.key to it.value.asString }
    }
}
