package app.prefs2

import android.content.SharedPreferences
import java.util.Date

/** A date kept as epoch milliseconds; null while nothing is stored under the key. */
class DatePreference(preference: SharedPreferences, key: String) : SharedPreference<Date?>(preference, key) {

    override fun readValue(preference: SharedPreferences, key: String): Date? =
        if (preference.contains(key)) Date(preference.getLong(key, 0L)) else null

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: Date?) {
        if (value == null) editor.remove(key) else editor.putLong(key, value.time)
    }
}
