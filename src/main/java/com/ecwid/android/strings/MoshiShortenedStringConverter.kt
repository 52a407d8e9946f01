/*
 * Moshi adapter that wraps JSON strings in TruncatedString and unwraps them back, passing null
 * through unchanged.
 */
package com.ecwid.android.strings

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal object MoshiShortenedStringConverter {
    @FromJson
    @Synchronized
    fun fromJson(value: String?) = value?.let { TruncatedString(it) }

    @ToJson
    @Synchronized
    fun toJson(shortenedString: TruncatedString?) = shortenedString?.value
}
