/*
 * Moshi adapter that turns Dates into text and back in a fixed US-locale pattern with a numeric
 * zone offset. Both methods are synchronized because they share one SimpleDateFormat, which is not
 * thread-safe.
 */
package com.ecwid.android.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.squareup.moshi.FromJson as FromJsonMethod
import com.squareup.moshi.ToJson as ToJsonMethod

class DateAdapter {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US)

    @FromJsonMethod
    @Synchronized
    fun fromJson(s: String): Date =
        dateFormat.parse(s)

    @ToJsonMethod
    @Synchronized
    fun toJson(date: Date): String = dateFormat.format(date)
}
