/*
 * Gson deserializer that builds an AuthToken from the string form of a JSON element, the reading
 * side of SecretSerializer.
 */
package com.ecwid.android.secret.converters

import credentials.AuthToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * This is only for Gson
 */

object SecretDeserializer : JsonDeserializer<AuthToken?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): AuthToken? {
        // A null element gives null; an element that is not a primitive makes asString throw
        // instead.
        return json?.asString?.let { AuthToken(it) }
    }
}
