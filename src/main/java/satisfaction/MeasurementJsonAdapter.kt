/*
 * Converts a Measurements list to and from a Gson JSON array of flat objects, choosing the
 * Measurement subclass by a "type" string. deserialize walks the array, keeps only object
 * elements, reads the shared timestamp, email and store URL fields, and adds score, feedback and
 * properties for the two rating kinds. serialize writes one tag per subclass, so both methods must
 * keep the same tag-to-class table. Both directions keep array order, and entries with an unknown
 * tag are dropped on read.
 */
package satisfaction

import app.measurements.Measurements
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import survey.SurveyUtils

/**
 * Implements both the Gson deserializer and serializer interfaces, so this one class defines the
 * JSON shape of Measurements in both directions.
 */
class MeasurementJsonAdapter : JsonDeserializer<Measurements>, JsonSerializer<Measurements> {
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): Measurements {
        // Any input other than an array, such as a JSON object or a primitive, yields an empty
        // Measurements rather than an error.
        if (json !is JsonArray) return Measurements(emptyList())
        // filterIsInstance drops non-object elements, so [5, {...}] is read as if the 5 were
        // absent; mapNotNull then drops the entries for which the when yields null.
        val measurements = json.toList()
                .filterIsInstance<JsonObject>()
                .mapNotNull { jsonObject ->
                    // The timestamp is read for every entry, whatever its type
                    val timestamp = jsonObject["timestamp"].asLong
                    // The tag lookup goes through SurveyUtils, and the string it returns is
                    // matched exactly and case-sensitively against the four tags below.
                    val typeStr = SurveyUtils.stringOrEmpty(jsonObject, "type", "csat_measurement")
                    // Tag-to-class table, mirrored in serialize: csat_decline is StoreMeasurement,
                    // csat_measurement is CsatMeasurement, nps_measurement is
                    // CsatMeasurementRecord and nps_decline is ReviewMeasurement.
                    when (typeStr) {
                        "csat_decline" -> {
                            // Decline entries carry only the timestamp, email and store URL; any
                            // score or feedback in the JSON is ignored.
                            Measurements.Measurement.StoreMeasurement(
                                    timestamp = timestamp,
                                    email = SurveyUtils.stringOrEmpty(jsonObject, "user_email", ""),
                                    storeUrl = SurveyUtils.stringOrEmpty(jsonObject, "store_url", ""))
                        }
                        "csat_measurement" -> {
                            // score and feedback are read directly, so an entry with this tag that
                            // lacks them makes the whole call throw instead of being skipped.
                            Measurements.Measurement.CsatMeasurement(
                                    timestamp = timestamp,
                                    email = SurveyUtils.stringOrEmpty(jsonObject, "user_email", ""),
                                    storeUrl = SurveyUtils.stringOrEmpty(jsonObject, "store_url", ""),
                                    properties = SurveyUtils.properties(jsonObject),
                                    score = jsonObject["score"].asInt,
                                    feedback = jsonObject["feedback"].asString)
                        }
                        "nps_measurement" -> {
                            // Has the same fields as the CSAT branch but is tagged
                            // nps_measurement, and serialize writes that tag back for this class.
                            Measurements.Measurement.CsatMeasurementRecord(
                                    timestamp = timestamp,
                                    email = SurveyUtils.stringOrEmpty(jsonObject, "user_email", ""),
                                    storeUrl = SurveyUtils.stringOrEmpty(jsonObject, "store_url", ""),
                                    properties = SurveyUtils.properties(jsonObject),
                                    score = jsonObject["score"].asInt,
                                    feedback = jsonObject["feedback"].asString)
                        }
                        "nps_decline" -> {
                            Measurements.Measurement.ReviewMeasurement(
                                    timestamp = timestamp,
                                    email = SurveyUtils.stringOrEmpty(jsonObject, "user_email", ""),
                                    storeUrl = SurveyUtils.stringOrEmpty(jsonObject, "store_url", ""))
                        }
                        else -> null
                    }
                }
        return Measurements(measurements)
    }

    /**
     * Writes one object per item in src.items order, using the field names deserialize reads. For
     * example, an nps_decline entry with timestamp 7 reads as a ReviewMeasurement with timestamp 7
     * and serializes back to the same four keys.
     */
    override fun serialize(src: Measurements,
                           typeOfSrc: Type,
                           context: JsonSerializationContext): JsonElement {
        val jsonArray = JsonArray()
        for (measurement in src.items) {
            val jsonObject = JsonObject()
            // Only the four subclasses below are matched, and each writes its own tag so that
            // deserialize picks the same class on the next read.
            when (measurement) {
                is Measurements.Measurement.CsatMeasurement -> {
                    jsonObject.addProperty("timestamp", measurement.timestamp)
                    jsonObject.addProperty("type", "csat_measurement")
                    jsonObject.addProperty("user_email", measurement.email)
                    jsonObject.addProperty("store_url", measurement.storeUrl)
                    // Properties are nested as their own object under the "properties" key, with
                    // one addProperty call per map entry.
                    val propertiesJSON = JsonObject()
                    for ((key, value) in measurement.properties) {
                        propertiesJSON.addProperty(key, value)
                    }
                    jsonObject.add("properties", propertiesJSON)
                    jsonObject.addProperty("score", measurement.score)
                    jsonObject.addProperty("feedback", measurement.feedback)
                }
                is Measurements.Measurement.CsatMeasurementRecord -> {
                    jsonObject.addProperty("timestamp", measurement.timestamp)
                    jsonObject.addProperty("type", "nps_measurement")
                    jsonObject.addProperty("user_email", measurement.email)
                    jsonObject.addProperty("store_url", measurement.storeUrl)
                    val propertiesJSON = JsonObject()
                    for ((key, value) in measurement.properties) {
                        propertiesJSON.addProperty(key, value)
                    }
                    jsonObject.add("properties", propertiesJSON)
                    jsonObject.addProperty("score", measurement.score)
                    jsonObject.addProperty("feedback", measurement.feedback)
                }
                is Measurements.Measurement.ReviewMeasurement -> {
                    // The decline kinds write no properties, score or feedback, which matches what
                    // deserialize reads for them.
                    jsonObject.addProperty("timestamp", measurement.timestamp)
                    jsonObject.addProperty("type", "nps_decline")
                    jsonObject.addProperty("user_email", measurement.email)
                    jsonObject.addProperty("store_url", measurement.storeUrl)
                }
                is Measurements.Measurement.StoreMeasurement -> {
                    jsonObject.addProperty("timestamp", measurement.timestamp)
                    jsonObject.addProperty("type", "csat_decline")
                    jsonObject.addProperty("user_email", measurement.email)
                    jsonObject.addProperty("store_url", measurement.storeUrl)
                }
            }
            jsonArray.add(jsonObject)
        }
        return jsonArray
    }
}
