/*
 * Gson deserializer that reads a JSON element as a string and wraps it in TruncatedString; a null
 * element yields null.
 */
package com.ecwid.android.strings

import java.lang.reflect.Type
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

object ShortenedStringDeserializer : JsonDeserializer<TruncatedString?> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?) =
        json?.asString?.let { TruncatedString(it) }

}
