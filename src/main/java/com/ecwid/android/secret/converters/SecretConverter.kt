/*
 * Moshi adapter that turns a JSON string into an AuthToken and back, passing null through in both
 * directions.
 */
package com.ecwid.android.secret.converters

import credentials.AuthToken
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object SecretConverter {

    @FromJson
    @Synchronized
    fun fromJson(value: String?): AuthToken? {
        return value?.let { AuthToken(it) }
    }

    @ToJson
    @Synchronized
    fun toJson(secret: AuthToken?): String? {
        return secret?.value
    }

}
