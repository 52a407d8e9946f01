package app.core2

import android.content.SharedPreferences

/** Reads of the app's shared preferences that never hand back null. */
object PreferenceUtils {

    /** The string stored under [key], or [default] when there is none. */
    @JvmStatic
    fun getString(preferences: SharedPreferences, key: String, default: String): String =
        preferences.getString(key, default) ?: default
}
