package util

import android.content.SharedPreferences
import app.core2.PreferencesDateUtils
import java.util.Date

/** Stores [date] under [key] as epoch milliseconds; a null date removes the key. */
fun SharedPreferences.Editor.putDate(key: String, date: Date?) {
    PreferencesDateUtils.putDate(this, key, date)
}
