package utils

import android.content.SharedPreferences
import app.core2.PreferencesDateUtils

/** The string stored under [key], or [defaultValue] when none is. */
fun SharedPreferences.getStringOrDefault(key: String, defaultValue: String): String =
    PreferencesDateUtils.getStringOrDefault(this, key, defaultValue)
