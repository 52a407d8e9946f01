/*
 * Gson serializer that writes an AuthToken as a plain JSON string holding its value.
 */
package com.ecwid.android.secret.converters

import credentials.AuthToken
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

object SecretSerializer : JsonSerializer<AuthToken?> {
    override fun serialize(
        src: AuthToken?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A null token or a null value becomes JsonNull.INSTANCE, so the method always returns a
        // non-null element.
        return src?.value?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
    }
}
