/*
 * Gson serializer that writes a TruncatedString's value as a JSON string primitive.
 */
package com.ecwid.android.strings

import java.lang.reflect.Type
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

object ShortenedStringSerializer : JsonSerializer<TruncatedString?> {

    /**
     * A null source and a null value both become JsonNull.INSTANCE, so the result is never null.
     */
    override fun serialize(src: TruncatedString?, type: Type?, context: JsonSerializationContext?): JsonElement =
        src?.value?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
}
