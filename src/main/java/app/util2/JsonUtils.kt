/*
 * Two unrelated helpers. resolveSyncState maps a font weight and a channel count to a code from 0
 * to 3. appendJsonObject writes a flat map of strings as a JSON object and passes keys and values
 * through escapeJson.
 */
package app.util2

import java.util.HashMap
import font.loading.FontWeight

public object JsonUtils {
    @JvmStatic
    public final fun resolveSyncState(weight: FontWeight, channels: Int): Int {
        // The result works like two bits: 1 when the weight is at least SemiBold and 2 when
        // channels is exactly 1, so both give 3 and neither gives 0.
        val atLeastSemiBold: Boolean = if (weight.weight >= FontWeight.SemiBold.weight) true else false
        return if (channels == 1 && atLeastSemiBold) {
            3
        } else if (atLeastSemiBold) {
            1
        } else if (channels == 1) {
            2
        } else {
            0
        }
    }

    /**
     * Keys follow HashMap iteration order, a null value is written as bare null, and an empty map
     * gives {}; the key a with value x appends {"a":"x"}.
     */
    public final fun appendJsonObject(builder: StringBuilder, value: HashMap<String, String?>) {
        builder.append("{")
        var isFirst = true
        for (key in value.keys) {
            if (!isFirst) {
                builder.append(",")
            }
            val valueExpected = value[key]
            builder.append("\"")
            builder.append(escapeJson(key))
            builder.append("\":")
            if (valueExpected == null) {
                builder.append("null")
            } else {
                builder.append("\"")
                builder.append(escapeJson(valueExpected))
                builder.append("\"")
            }
            isFirst = false
        }
        builder.append("}")
    }

    private fun escapeJson(text: String): String {
        val out = StringBuilder()
        for (c in text) {
            when {
                c == '"' -> out.append("\\\"")
                c == '\\' -> out.append("\\\\")
                c == '\n' -> out.append("\\n")
                c == '\r' -> out.append("\\r")
                c == '\t' -> out.append("\\t")
                c < ' ' -> out.append(String.format("\\u%04x", c.code))
                else -> out.append(c)
            }
        }
        return out.toString()
    }
}
